/*
 * Declares the operations on RecruitHRContact records: single and bulk saves, loading by id, paged
 * search by an example contact, lookup by recaId, and deletion by id.
 */
package com.hr.recruitment.bo;

import com.hr.recruitment.domain.RecruitHRContact;
import com.hr.util.Pager;

import java.util.List;

public interface IRecruitHRContactBo {
	public Boolean addOrUpdRecruitHRContact(RecruitHRContact recruitHRContact);
	public void  saveRecruitHRContactList(List<RecruitHRContact> recruitHRContacts);
	RecruitHRContact  loadRecruitHRContact(String id);
	public  List<RecruitHRContact> searchRehcList(RecruitHRContact recruitHRContact,Pager pager);
	List<RecruitHRContact>  searchRehcByRecaId(String recaId);
	public Boolean deleteRecruitHRContact(String id);
}
