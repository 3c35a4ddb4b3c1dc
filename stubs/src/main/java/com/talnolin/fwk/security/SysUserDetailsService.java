/*
 * Stand-in for the maker's framework: the sign-in user store. A Spring Security 2.0
 * UserDetailsService over the table WEB_SYS_USER; the authentication provider that uses it checks
 * the password and the enabled flag (C_ENABLED = '1').
 */
package com.talnolin.fwk.security;

import com.talnolin.fwk.dao.CommonDao;
import com.talnolin.fwk.dao.DaoException;
import com.talnolin.fwk.dao.SQLPara;

import java.sql.SQLException;

import javax.sql.RowSet;

import org.springframework.dao.DataAccessResourceFailureException;
import org.springframework.security.userdetails.UserDetails;
import org.springframework.security.userdetails.UserDetailsService;
import org.springframework.security.userdetails.UsernameNotFoundException;

public class SysUserDetailsService implements UserDetailsService {

	private static final String SQL = "SELECT C_USER_CDE, C_PASSWORD, C_OP_CDE, C_COMPANY_ID, C_OP_REL_CDE, C_ENABLED"
			+ " FROM WEB_SYS_USER WHERE C_USER_CDE = ?";

	private CommonDao commonDao;

	public void setCommonDao(CommonDao commonDao) {
		this.commonDao = commonDao;
	}

	public UserDetails loadUserByUsername(String username) {
		SQLPara para = new SQLPara();
		para.add(username);
		try {
			RowSet rs = commonDao.queryNativeSQL(SQL, para, false);
			if (!rs.next()) {
				throw new UsernameNotFoundException("No user " + username);
			}
			return new SysUser(rs.getString("C_USER_CDE"), rs.getString("C_PASSWORD"), rs.getString("C_OP_CDE"),
					rs.getString("C_COMPANY_ID"), rs.getString("C_OP_REL_CDE"), "1".equals(rs.getString("C_ENABLED")));
		} catch (DaoException e) {
			throw new DataAccessResourceFailureException("Cannot read the users table", e);
		} catch (SQLException e) {
			throw new DataAccessResourceFailureException("Cannot read the users table", e);
		}
	}
}
