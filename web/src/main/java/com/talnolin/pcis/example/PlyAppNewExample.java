package com.talnolin.pcis.example;

import com.talnolin.fwk.service.ServiceRequest;
import com.talnolin.fwk.service.ServiceResponse;
import com.talnolin.pcis.policy.common.context.AuthUtils;
import com.talnolin.pcis.policy.core.helper.SceneHelper;
import com.talnolin.pcis.policy.core.view.dataLoader.DataLoader;
import com.talnolin.pcis.policy.core.view.scene.SceneManager;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Plays the framework's part for the new-application page: logs in, builds the ServiceRequest
 * from a data-bag XML file and the parameter string
 * "scene=<scene>::prodNo=<prodNo>::__param_data=<business-selection data bag>", calls the data
 * loader that sceneManager holds for PLY_APP_NEW_SCENE and prints the response.
 * Usage: PlyAppNewExample user password request.xml scene prodNo biz-sel.xml
 */
public class PlyAppNewExample {

	public static void main(String[] args) throws Exception {
		if (args.length != 6) {
			System.err.println("usage: PlyAppNewExample <user> <password> <request.xml> <scene> <prodNo> <biz-sel.xml>");
			System.exit(2);
		}
		ClassPathXmlApplicationContext ctx = new ClassPathXmlApplicationContext("applicationContext.xml");
		try {
			if (!AuthUtils.login(args[0], args[1])) {
				System.err.println("log-in refused for user " + args[0]);
				System.exit(1);
			}
			// A page posts its data bags without white space between the elements.
			String bizSel = read(args[5]);
			String custData = "scene=" + args[3] + "::prodNo=" + args[4] + "::__param_data=" + bizSel;
			ServiceRequest request = new ServiceRequest(read(args[2]), custData);
			ServiceResponse response = new ServiceResponse();
			SceneManager sceneManager = (SceneManager) ctx.getBean("sceneManager");
			DataLoader loader = sceneManager.getDateLoader(SceneHelper.SCENE_PLY_APP_NEW);
			loader.loadData(request, response);
			SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			System.out.println("DWs in the response: " + response.getDwDataMap().size());
			for (Map.Entry<String, List<Map<String, Object>>> dw : response.getDwDataMap().entrySet()) {
				System.out.println(dw.getKey() + ": " + dw.getValue().size() + " row(s)");
				for (Map<String, Object> row : dw.getValue()) {
					Map<String, Object> sorted = new TreeMap<String, Object>();
					for (Map.Entry<String, Object> col : row.entrySet()) {
						Object v = col.getValue();
						sorted.put(col.getKey(), v instanceof Date ? fmt.format((Date) v) : v);
					}
					System.out.println("  " + sorted);
				}
			}
			System.out.println("JSON_OBJ: " + response.getJSON_OBJ());
			System.out.println("return_type: " + response.getReturn_type());
		} finally {
			ctx.close();
		}
	}

	private static String read(String file) throws Exception {
		return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8).trim().replaceAll(">\\s+<", "><");
	}
}
