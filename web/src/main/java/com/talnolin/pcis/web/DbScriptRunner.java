package com.talnolin.pcis.web;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Connection;

import javax.sql.DataSource;

import org.apache.log4j.Logger;
import org.h2.tools.RunScript;

/**
 * Creates the database schema and reference rows at every start of the Spring context: runs the
 * SQL scripts (class path resources, UTF-8) in the order given. Each script is written to run
 * again on a database that already holds it.
 */
public class DbScriptRunner {

	private static final Logger logger = Logger.getLogger(DbScriptRunner.class);

	private DataSource dataSource;
	private String[] scripts;

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	public void setScripts(String[] scripts) {
		this.scripts = scripts;
	}

	public void run() throws Exception {
		Connection conn = dataSource.getConnection();
		try {
			for (String script : scripts) {
				InputStream in = getClass().getClassLoader().getResourceAsStream(script);
				if (in == null) {
					throw new IllegalStateException("SQL script not found on the class path: " + script);
				}
				Reader reader = new InputStreamReader(in, "UTF-8");
				try {
					logger.info("Running " + script);
					RunScript.execute(conn, reader);
				} finally {
					reader.close();
				}
			}
		} finally {
			conn.close();
		}
	}
}
