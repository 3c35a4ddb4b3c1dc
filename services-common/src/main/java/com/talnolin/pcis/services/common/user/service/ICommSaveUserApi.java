package com.talnolin.pcis.services.common.user.service;

/**
 * User password and organization lookups, each keyed by the user info ID; password operations
 * report their outcome as a boolean.
 */
public interface ICommSaveUserApi {

	/**
	 * 保存重置密码
	 * 
	 * @param userId
	 *            用户信息ID
	 * @param newPasswd
	 *            生成新的密码
	 * @return true - 修改密码成功；
	 * 
	 */
	boolean saveResetPassword(String userId, String newPasswd);

	/**
	 * 验证当前用户的原始密码是否正确
	 * 
	 * @param userId
	 *            用户信息ID
	 * @param currentPasswd
	 *            当前密码
	 * @return true - 密码正确； false - 密码不正确
	 */
	boolean checkOldPasswd(String userId, String currentPasswd);

	/**
	 * 查询组织机构
	 * 
	 * @param userId
	 *            用户信息ID
	 */
	String queryOrgOper(String userId);
}
