/*
 * Builds finance identifiers by drawing the next value from one of three database sequences
 * (receipt, batch, settlement) and prefixing it with a code and the current calendar year. Each
 * public generator reads the year and its sequence, trims both and concatenates prefix + year +
 * 15-digit serial. Any exception is printed and turned into a null result rather than rethrown.
 * getCurCdeMapping separately maps a payment currency code to an abbreviation constant. The
 * methods are static and keep no state, so uniqueness rests only on the database sequences.
 */
package com.talnolin.pcis.policy.payment.service;

import com.talnolin.fwk.dao.CommonDao;
import com.talnolin.fwk.dao.DaoException;
import com.talnolin.fwk.dao.SQLPara;
import com.talnolin.fwk.util.SpringUtils;
import com.talnolin.pcis.policy.payment.resources.PaymentProjectResources;

import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;

import javax.sql.RowSet;

/** 财务号生成
 */  
public class FinanceIdGenerator {  
	
    /**
     * Advances SEQ_RCPTNO on every call, even if the caller later discards the value, and returns
     * null when no row comes back. The zero-padded to_char mask renders 42 as ' 000000000000042',
     * with a leading sign position that the callers trim off.
     */
    private static String getRecptSerNo() throws DaoException, SQLException {

	    	CommonDao cDao = SpringUtils.getCommonDao();
	        String sql = "select to_char(SEQ_RCPTNO.NEXTVAL,'000000000000009') from dual";//收付流水序列
	        RowSet rs = cDao.queryNativeSQL(sql, new SQLPara(), false);
	        if (rs.next()) {
	        		return rs.getString(1);
	        }
	        return null;
	}
    
    /**
     * Same pattern as the receipt reader, but over the batch sequence.
     */
    private static String getBatchSerNo() throws DaoException, SQLException {
    	
    		CommonDao cDao = SpringUtils.getCommonDao();
        String sql = "select to_char(SEQ_BATCHNO.NEXTVAL,'000000000000009') from dual";//批次序列
        RowSet rs = cDao.queryNativeSQL(sql, new SQLPara(), false);
        if (rs.next()) {
        		return rs.getString(1);
        }
        return null;
	}
    private static String getCustseq() throws DaoException, SQLException {

    		CommonDao cDao = SpringUtils.getCommonDao();
        String sql = "select to_char(SEQ_CUSTSEQ.NEXTVAL,'000000000000009') from dual";//结算序列
        RowSet rs = cDao.queryNativeSQL(sql, new SQLPara(), false);
        if (rs.next()) {
        		return rs.getString(1);
        }
        return null;
	}
	private static String getCurrentYear() {
        Calendar calendar = Calendar.getInstance();         
        calendar.setTime(new Date());                        
        return String.valueOf(calendar.get(Calendar.YEAR));//获取当前年份         
	}
	/**
	 * @描述:生成单据号,格式为 vchTyp第二段(大写)+yyyy+sequence.
	 * @参数:@parm vchTyp:单据类别,如 P_cbop_rcpt.
	 * @返回:String,失败或vchTyp为空时返回null
	 */
	public final static String generateFinanceNo(String vchTyp) {
    	  
    	try {
        String year = getCurrentYear();
        // The sequence is read before vchTyp is checked, so a null or empty vchTyp still consumes
        // a serial number and then returns null.
        String serNo = getRecptSerNo();
        if(year != null) {
        		year = year.trim();
        }
        if(serNo != null) {
        		serNo = serNo.trim();
        }else {
        		throw new Exception("生成收付流水号失败，使用sequence获取流水失败！");
        }
        if(vchTyp == null || "".equals(vchTyp)) {
        		return null;
        }
        // Takes the text from index 2 up to the next underscore. For 'P_cbop_rcpt', indexOf gives
        // 6 and substring(2, 6) gives 'cbop', which becomes 'CBOP', so the result is CBOP + yyyy +
        // serial. A value shorter than 2 characters, or with no underscore after index 2, throws
        // StringIndexOutOfBoundsException, which the catch turns into null.
        vchTyp = vchTyp.substring(2, vchTyp.indexOf("_", 2)).toUpperCase();
        return new StringBuilder(vchTyp).append(year).append(serNo).toString();
        }catch(Exception e) {
        		e.printStackTrace();//记录日志，未生成流水号
        		return null;
        }
    }
	
	public final static String generateBatchNo() {
    	
    	try {
        String year = getCurrentYear();
        String serNo = getBatchSerNo();
        
        if(year != null) {
        		year = year.trim();
        }
        if(serNo != null) {
        		serNo = serNo.trim();
        }else {
        		throw new Exception("生成批次号失败，使用sequence获取流水失败！");
        }
        // Uses the fixed prefix BTH, for example BTH + yyyy + 000000000000042, giving 22
        // characters in all.
        return new StringBuilder("BTH").append(year).append(serNo).toString();
        }catch(Exception e) {
        		e.printStackTrace();//记录日志
        		return null;
        }
    }
	
	public final static String generateCustseq() {
    	
    	try {
        String year = getCurrentYear();
        String serNo = getCustseq();
        
        if(year != null) {
        		year = year.trim();
        }
        if(serNo != null) {
        		serNo = serNo.trim();
        }else {
        		throw new Exception("生成结算信息流水号失败，使用sequence获取流水失败！");
        }

        // Settlement numbers follow the same layout with the prefix SNB.
        return new StringBuilder("SNB").append(year).append(serNo).toString();
        }catch(Exception e) {
        		e.printStackTrace();//记录日志
        		return null;
        }
    }
	
	
    /**
	 * @描述:根据交费币别对应币别缩写
	 * @返回:String
	 */
	public final static String getCurCdeMapping(String curCde) {
		String curCdeStr = "";
		// Only the nine listed codes are mapped. A null or unrecognised code matches no branch and
		// falls through to the CNY abbreviation below.
		if (PaymentProjectResources.FIN_BASE_CUR_01.equals(curCde)) {
			curCdeStr = PaymentProjectResources.FIN_BASE_CUR_CNY;
		} else if (PaymentProjectResources.FIN_BASE_CUR_02.equals(curCde)) {
			curCdeStr = PaymentProjectResources.FIN_BASE_CUR_HKD;
		} else if (PaymentProjectResources.FIN_BASE_CUR_03.equals(curCde)) {
			curCdeStr = PaymentProjectResources.FIN_BASE_CUR_USD;
		} else if (PaymentProjectResources.FIN_BASE_CUR_04.equals(curCde)) {
			curCdeStr = PaymentProjectResources.FIN_BASE_CUR_GBP;
		} else if (PaymentProjectResources.FIN_BASE_CUR_05.equals(curCde)) {
			curCdeStr = PaymentProjectResources.FIN_BASE_CUR_JPY;
		} else if (PaymentProjectResources.FIN_BASE_CUR_06.equals(curCde)) {
			curCdeStr = PaymentProjectResources.FIN_BASE_CUR_SEK;
		} else if (PaymentProjectResources.FIN_BASE_CUR_07.equals(curCde)) {
			curCdeStr = PaymentProjectResources.FIN_BASE_CUR_CHF;
		} else if (PaymentProjectResources.FIN_BASE_CUR_10.equals(curCde)) {
			curCdeStr = PaymentProjectResources.FIN_BASE_CUR_MOP;
		} else if (PaymentProjectResources.FIN_BASE_CUR_12.equals(curCde)) {
			curCdeStr = PaymentProjectResources.FIN_BASE_CUR_EUR;
		}
		if (curCdeStr == "" || "".equals(curCdeStr)) {
			// 默认为人民币缩写
			curCdeStr = PaymentProjectResources.FIN_BASE_CUR_CNY;
		}
		return curCdeStr;
	}

	/**
	 * Prints the vchTyp slice that generateFinanceNo would take from a sample value ('cbop'),
	 * followed by the current year.
	 */
	public static void main(String[] args) {
		
		String s = "P_cbop_rcpt";
		System.out.println(s.substring(2, s.indexOf("_", 2)));
		
		Calendar calendar = Calendar.getInstance();         
        calendar.setTime(new Date());                        
		System.out.println(String.valueOf(calendar.get(Calendar.YEAR)));//获取当前年份   
	}
}
