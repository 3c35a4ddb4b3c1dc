/*
 * Logs a user in from code rather than from a login form: a username/password token is checked by
 * the authentication manager bean and, on success, the result is stored in the Spring Security
 * context so later code runs as that user.
 */
package com.talnolin.pcis.policy.common.context;

import com.talnolin.fwk.util.SpringUtils;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.security.Authentication;
import org.springframework.security.AuthenticationManager;
import org.springframework.security.context.SecurityContextHolder;
import org.springframework.security.providers.UsernamePasswordAuthenticationToken;

public class AuthUtils {

	private static final Logger logger = Logger.getLogger(AuthUtils.class);

	/**
	 * Returns false for an empty userId before any bean lookup, and turns any exception thrown by
	 * authenticate, such as bad credentials, into false.
	 */
	public static boolean login(String userId, String password) {
		if (StringUtils.isEmpty(userId)) {
			logger.error("后台登录失败：用户名为空");
			return false;
		}

		logger.info("后台登录-用户:" + userId);

		AuthenticationManager authenticationManager = (AuthenticationManager) SpringUtils
						.getSpringBean("_authenticationManager");

		Authentication auth = null;
		try {
			auth = authenticationManager
							.authenticate(new UsernamePasswordAuthenticationToken(userId, password));
		} catch (Exception e) {
			logger.info("登录失败: " + e.getMessage());
			return false;
		}
		if (auth.isAuthenticated()) {
			logger.info("登录成功");
			SecurityContextHolder.getContext().setAuthentication(auth);
			return true;
		} else {
			logger.info("登录失败");
			return false;
		}
	}

}
