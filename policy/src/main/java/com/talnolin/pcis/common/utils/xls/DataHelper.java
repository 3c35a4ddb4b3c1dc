/*
 * Opens an .xls file with POI and returns the text of the first sheet's first row, one entry per
 * column.
 */
package com.talnolin.pcis.common.utils.xls;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;

/**
 * EXCEL（.xls）模版读取
 */
public class DataHelper {

	/**
	 * 模版第一个工作表标题行（第一行）各列的名称
	 */
	public static List<String> getColName(File file) throws IOException {
		List<String> colNames = new ArrayList<String>();
		InputStream in = new FileInputStream(file);
		try {
			HSSFWorkbook workbook = new HSSFWorkbook(in);
			Row header = workbook.getSheetAt(0).getRow(0);
			DataFormatter formatter = new DataFormatter();
			// getLastCellNum is one past the last cell index and -1 for a row with no cells; a
			// missing header row gives an empty list.
			for (int i = 0; header != null && i < header.getLastCellNum(); i++) {
				Cell cell = header.getCell(i);
				// A gap between cells yields an empty string, so list positions still match column
				// indexes.
				colNames.add(cell == null ? "" : formatter.formatCellValue(cell));
			}
			workbook.close();
		} finally {
			in.close();
		}
		return colNames;
	}
}
