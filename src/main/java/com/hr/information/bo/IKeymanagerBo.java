package com.hr.information.bo;

import com.hr.information.domain.Keymanager;
import com.hr.util.Pager;

import java.util.List;

/**
 * Declares key-record operations: filtered paged search, save or update, load by id, and delete by
 * one or more ids.
 */
public interface IKeymanagerBo
{
	public abstract List<Keymanager> searchKeymanager(Keymanager obj, Pager page);

	public abstract void saveOrUpdateObj(Keymanager obj);

	public abstract Keymanager loadKeyManager(String pid);

	public abstract void deleteKeyManager(String... ids);
}
