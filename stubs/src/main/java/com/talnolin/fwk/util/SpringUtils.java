/*
 * Stand-in for the maker's framework: static access to the program's Spring context. It is itself
 * a bean of applicationContext.xml, so the context that creates it (the web program's
 * ContextLoaderListener, or a ClassPathXmlApplicationContext in a library call) answers the look-ups.
 */
package com.talnolin.fwk.util;

import com.talnolin.fwk.dao.CommonDao;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class SpringUtils implements ApplicationContextAware {

	private static ApplicationContext context;

	public void setApplicationContext(ApplicationContext applicationContext) {
		context = applicationContext;
	}

	public static Object getSpringBean(String name) {
		if (context == null) {
			throw new IllegalStateException("No Spring context is started: load applicationContext.xml first");
		}
		return context.getBean(name);
	}

	public static CommonDao getCommonDao() {
		return (CommonDao) getSpringBean("commonDao");
	}
}
