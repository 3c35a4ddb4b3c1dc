/*
 * Stand-in for the maker's framework: the principal of the sign-in stand-in, one row of the users
 * table WEB_SYS_USER. The table holds no roles, so a user has no granted authorities.
 */
package com.talnolin.fwk.security;

import org.springframework.security.GrantedAuthority;

public class SysUser implements IUserDetails {

	private static final long serialVersionUID = 1L;

	private final String username;
	private final String password;
	private final String opCde;
	private final String companyId;
	private final String opRelCde;
	private final boolean enabled;

	public SysUser(String username, String password, String opCde, String companyId, String opRelCde,
			boolean enabled) {
		this.username = username;
		this.password = password;
		this.opCde = opCde;
		this.companyId = companyId;
		this.opRelCde = opRelCde;
		this.enabled = enabled;
	}

	public String getUsername() {
		return username;
	}

	public String getPassword() {
		return password;
	}

	public String getOpCde() {
		return opCde;
	}

	public String getCompanyId() {
		return companyId;
	}

	public String getOpRelCde() {
		return opRelCde;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public GrantedAuthority[] getAuthorities() {
		return new GrantedAuthority[0];
	}

	public boolean isAccountNonExpired() {
		return true;
	}

	public boolean isAccountNonLocked() {
		return true;
	}

	public boolean isCredentialsNonExpired() {
		return true;
	}
}
