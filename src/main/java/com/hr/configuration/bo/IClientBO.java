package com.hr.configuration.bo;

import com.hr.security.domain.Client;

import java.util.List;

/**
 * 客户（使用本系统的公司）
 */
public interface IClientBO {

	/**
	 * 全部客户
	 */
	public List<Client> loadClients();

	/**
	 * 按客户编号（id，登录后在 session 的 "clientNo" 中）读取客户，没有时为 null
	 */
	public Client loadOneClient(String clientNo);
}
