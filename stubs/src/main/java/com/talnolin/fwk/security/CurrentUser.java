/*
 * Stand-in for the maker's framework: the user signed in on the current thread, read from the
 * Spring Security context that a successful log-in fills.
 */
package com.talnolin.fwk.security;

import org.springframework.security.Authentication;
import org.springframework.security.context.SecurityContextHolder;

public class CurrentUser {

	/** The signed-in user, or null when nobody is signed in on this thread. */
	public static IUserDetails getUser() {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		if (auth == null || !auth.isAuthenticated() || !(auth.getPrincipal() instanceof IUserDetails)) {
			return null;
		}
		return (IUserDetails) auth.getPrincipal();
	}
}
