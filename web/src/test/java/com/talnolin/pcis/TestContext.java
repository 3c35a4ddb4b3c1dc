package com.talnolin.pcis;

import com.talnolin.fwk.util.SpringUtils;

import javax.sql.DataSource;

import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The program's Spring context (applicationContext.xml), started once per test JVM and made the one
 * SpringUtils answers from, and a way to put the rows a test needs into the test database.
 */
public class TestContext {

	private static ClassPathXmlApplicationContext context;

	public static synchronized void start() {
		if (context == null || !context.isActive()) {
			context = new ClassPathXmlApplicationContext("applicationContext.xml");
		}
		// another test may have started (and closed) a context of its own since
		new SpringUtils().setApplicationContext(context);
	}

	/** Runs one native insert/update/delete with positional values. */
	public static int sql(String sql, Object... values) {
		start();
		return new JdbcTemplate((DataSource) context.getBean("dataSource")).update(sql, values);
	}
}
