/*
 * Lists, saves and deletes dormitory buildings. goFloorInformation fills dormBuildingList for the
 * page, and the save and delete actions hand the bound dormBuilding to the TableHandler base
 * class. The two overridden hooks hold the building-specific work: saving goes through the
 * building business object, and deleting is refused while any room still belongs to the building.
 * Each delete records its outcome by building name in the shared mapList.
 */
package com.hr.information.action;

import com.hr.base.TableHandler;
import com.hr.information.bo.IDormBuildingBo;
import com.hr.information.bo.IDormroomBo;
import com.hr.information.domain.DormBuilding;
import com.hr.information.domain.Dormroom;

import java.util.List;

public class FloorInfoConfigAction extends TableHandler {

	// Fields
	private static final long serialVersionUID = 1L;
	private List<DormBuilding> dormBuildingList;
	private DormBuilding dormBuilding;
	private Dormroom dormRoom;

	// Methods
	/**
	 * Function:go dormBuilding Informations
	 * Returns: operation status
	 */
	public String goFloorInformation() {
		// Loads every building in one call; the list is exposed to the view through
		// getDormBuildingList.
		IDormBuildingBo bo = (IDormBuildingBo) this.getBean("dormBuildBo");
		dormBuildingList = bo.loadAll();
		return SUCCESS;
	}

	/**
	 * Function:save or update a DormBuilding
	 * Returns: void
	 */
	public void saveDormBuilding() {
		super.save(dormBuilding, DormBuilding.PROP_DB_NAME,
				DormBuilding.PROP_ID, DormBuilding.PROP_DB_SORT_ID,
				DormBuilding.PROP_DB_DESC, DormBuilding.PROP_DB_ADDRESS,
				DormBuilding.PROP_DB_FLOOR_NOS);
	}

	/**
	 * Function:delete a DormBuilding
	 * Returns: void
	 */
	public void delDormBuilding() {
		super.delete(dormBuilding);
	}

	/**
	 * 删除宿舍楼信息的方法
	 *
	 * @param obj 宿舍楼对象
	 * @return 是否删除成功，true：成功；false：有房间关联，不能删除
	 */
	private boolean delDormBuildingObj(DormBuilding obj) {
		IDormroomBo dormroombo = (IDormroomBo) this.getBean("dormroomBo");
		IDormBuildingBo dormBuildingbo = (IDormBuildingBo) this
				.getBean("dormBuildBo");

		List<String> sName = mapList.get("succName");
		List<String> rName = mapList.get("relateName");

		String name = obj.getDBname();

		int count = dormroombo.searchDormroomCountById(obj.getId());

		// For example, a building with 3 rooms gets "<name>有房间关联" added to relateName and is kept;
		// with 0 rooms it is deleted and its name goes to succName.
		if (count > 0) {
			rName.add(name + "有房间关联");
			mapList.put("relateName", rName);
			return false;
		} else {
			/** 删除宿舍楼信息 */
			dormBuildingbo.delete(obj);
			sName.add(name);
			mapList.put("succName", sName);
			return true;
		}
	}

	@Override
	protected Boolean checkRelateAndDelete(Object entity) {
		// True means deleted, or not a DormBuilding at all; it turns false only when
		// delDormBuildingObj refused the delete because rooms are linked.
		Boolean relExist = true;
		if (entity instanceof DormBuilding) {
			if (!delDormBuildingObj((DormBuilding) entity)) {
				relExist = false;
			}
		}
		return relExist;
	}

	@Override
	protected void checkRelateAndSave(Object obj) {
		IDormBuildingBo bo = (IDormBuildingBo) getBean("dormBuildBo");
		// The object must be a DormBuilding, because the cast throws on any other type.
		DormBuilding dormBuilding = (DormBuilding) obj;
		bo.addOrUpdDormBuilding(dormBuilding);
		// Puts the saved building in the shared map under "obj".
		map.put("obj", dormBuilding);
	}

	// Getters&Setters
	public DormBuilding getDormBuilding() {
		return dormBuilding;
	}

	public void setDormBuilding(DormBuilding dormBuilding) {
		this.dormBuilding = dormBuilding;
	}

	public Dormroom getDormRoom() {
		return dormRoom;
	}

	public void setDormRoom(Dormroom dormRoom) {
		this.dormRoom = dormRoom;
	}

	public List<DormBuilding> getDormBuildingList() {
		return dormBuildingList;
	}

	public void setDormBuildingList(List<DormBuilding> dormBuildingList) {
		this.dormBuildingList = dormBuildingList;
	}

}
