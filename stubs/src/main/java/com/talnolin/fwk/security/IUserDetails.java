/*
 * Stand-in for the maker's framework: the signed-in user as the policy layer reads it, a Spring
 * Security user with the operator code, the company (department) and the operator's relation code.
 */
package com.talnolin.fwk.security;

import org.springframework.security.userdetails.UserDetails;

public interface IUserDetails extends UserDetails {

	String getOpCde();

	String getCompanyId();

	String getOpRelCde();
}
