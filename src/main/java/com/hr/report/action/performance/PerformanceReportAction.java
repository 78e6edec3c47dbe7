/*
 * Builds a performance report table. For a chosen period and schema it expands a department into
 * its sub-departments, loads the standard score items and the departments' individual scores,
 * sorts each score into a grade from A to E, and writes the per-item grade counts onto the
 * standard rows. Grade bands come from a request string parsed by setDegree or, when that string
 * is empty, from default bands filled in by validateDegree. Both write the shared perfDegree
 * field, which showReportTable recreates on every call before compareScore reads it. The result is
 * a Perfplan holding the counted rows and a fixed header from addTitle, or null when any input or
 * query comes back empty.
 */
package com.hr.report.action.performance;

import com.hr.base.BaseAction;
import com.hr.configuration.bo.IDepartmentBO;
import com.hr.performance.bo.IPerfplanscoreBO;
import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanscore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 *
 * @description：绩效报表 Action
 */
public class PerformanceReportAction extends BaseAction {
    private static final long serialVersionUID = 4005170458776122443L;
    private String departmentId;
    private String pppId;
    private String psId;
    /**
     * Grade bands read by the counting loop; showReportTable replaces this with a new instance on
     * each call, so a value supplied through the setter beforehand is not used there.
     */
    private PerformanceDegree perfDegree;

    /**
     * 校验等级，全部未设置时使用默认等级区间
     */
    private void validateDegree() {
        // Defaults apply only when all ten bounds are null; if even one is set, nothing is filled
        // in and the unset bands stay null, which compareScore treats as no match.
        if (perfDegree.getE_height() == null && perfDegree.getE_low() == null
                && perfDegree.getD_height() == null && perfDegree.getD_low() == null
                && perfDegree.getC_height() == null && perfDegree.getC_low() == null
                && perfDegree.getB_height() == null && perfDegree.getB_low() == null
                && perfDegree.getA_height() == null && perfDegree.getA_low() == null) {
            // Default bands are half-open: E [0,60), D [60,70), C [70,80), B [80,90), and A
            // [90,100], whose top is closed by the special case in compareScore.
            perfDegree.setE_low(0);
            perfDegree.setE_height(60);
            perfDegree.setD_low(60);
            perfDegree.setD_height(70);
            perfDegree.setC_low(70);
            perfDegree.setC_height(80);
            perfDegree.setB_low(80);
            perfDegree.setB_height(90);
            perfDegree.setA_low(90);
            perfDegree.setA_height(100);
        }
    }

    /**
     * 比较一个值是否在另外一个范围内
     * @param standard
     * @param low
     * @param height
     * @return
     */
    private boolean compareScore(Double standard, Integer low, Integer height) {
        // A band with a missing bound never matches, so the comparisons below never unbox a null
        // bound.
        if (low == null || height == null)
            return false;
        // A score of exactly 100 falls in a band whose upper bound is 100 even though upper bounds
        // are otherwise exclusive; for example, 100 with the default A band matches here, while 90
        // matches through the next check.
        if (standard == 100 && height == 100) {
            return true;
        }
        // The lower bound is inclusive and the upper bound exclusive: with D at [60,70), a score
        // of 60 matches and 70 does not.
        if (standard >= low && standard < height) {
            return true;
        }

        return false;
    }

    /**
     * 显示报表
     * @return
     */
    public Perfplan showReportTable(String tempPeriod, String tempSchema,String degreeStr, String departmentId) {
        // Only the first comma-separated id is used; an empty input such as "" splits to a single
        // empty element, which is replaced by the root id.
        String[] deptIdParts = departmentId.split(",");        
        if ("".equalsIgnoreCase(deptIdParts[0])) {
            deptIdParts[0] = "rootid";
        }
        //获取所有下级部门
        IDepartmentBO deptBo=(IDepartmentBO) getBean("departmentBO");
        // Sub-department ids of the chosen department; an empty array ends the report with null
        // before any score query runs.
        String deptIds[] = deptBo.getAllSubDeptIds(1, deptIdParts[0]);
        //如果什么都没查询到，则什么都不显示
        if (StringUtils.isEmpty(deptIdParts[0]) || StringUtils.isEmpty(tempSchema) || StringUtils.isEmpty(tempPeriod) || deptIds.length==0)
            return null;
        IPerfplanscoreBO perfplanscoreBo=(IPerfplanscoreBO) getBean("perfplanscoreBO");
        //绩效标准
        List<Perfplanscore> standardList = perfplanscoreBo.searchByPeriodSchema(tempPeriod, tempSchema);
        //进度等级
        List<Perfplanscore> perfplanscoreList = perfplanscoreBo.searchByDeptsPeriodSchema(deptIds, tempPeriod, tempSchema);
        if (standardList == null || standardList.size() == 0 || perfplanscoreList == null || perfplanscoreList.size() == 0)
            return null;
        // A fresh instance per call keeps bands from a previous request out of this one and lets
        // validateDegree see all bounds as null.
        perfDegree =  new PerformanceDegree();
        if (!StringUtils.isEmpty(degreeStr)) {
            setDegree(degreeStr);
        } else {
            validateDegree();
        }

        // Counts are keyed by item id plus grade letter, so "12" and "B" give "12B"; a missing key
        // means zero scores for that grade.
        Map<String, Integer> map = new HashMap();
        for (Perfplanscore p : perfplanscoreList) {
            // A null score is counted as 0, so under the default bands it lands in grade E.
            double tempScore=0d;
            if(p.getPpsScore() !=null){
                tempScore=p.getPpsScore().doubleValue();
            }
            // Bands are tried from E up to A and the first match wins, so overlapping custom bands
            // favour the lower grade; with the defaults, 85 fails E, D and C and is counted under
            // B.
            if (compareScore(tempScore, perfDegree.getE_low(), perfDegree.getE_height())) {
                if (map.get(p.getPpsId() + "E") == null) {
                    map.put(p.getPpsId() + "E", 1);
                } else {
                    map.put(p.getPpsId() + "E", map.get(p.getPpsId() + "E") + 1);
                }
            } else if (compareScore(tempScore, perfDegree.getD_low(), perfDegree.getD_height())) {
                if (map.get(p.getPpsId() + "D") == null) {
                    map.put(p.getPpsId() + "D", 1);
                } else {
                    map.put(p.getPpsId() + "D", map.get(p.getPpsId() + "D") + 1);
                }
            } else if (compareScore(tempScore, perfDegree.getC_low(), perfDegree.getC_height())) {
                if (map.get(p.getPpsId() + "C") == null) {
                    map.put(p.getPpsId() + "C", 1);
                } else {
                    map.put(p.getPpsId() + "C", map.get(p.getPpsId() + "C") + 1);
                }
            } else if (compareScore(tempScore, perfDegree.getB_low(), perfDegree.getB_height())) {
                if (map.get(p.getPpsId() + "B") == null) {
                    map.put(p.getPpsId() + "B", 1);
                } else {
                    map.put(p.getPpsId() + "B", map.get(p.getPpsId() + "B") + 1);
                }
            } else if (compareScore(tempScore, perfDegree.getA_low(), perfDegree.getA_height())) {
                if (map.get(p.getPpsId() + "A") == null) {
                    map.put(p.getPpsId() + "A", 1);
                } else {
                    map.put(p.getPpsId() + "A", map.get(p.getPpsId() + "A") + 1);
                }
            }
        }
        // Counts are copied onto standard rows by item id; a grade with no count leaves the row's
        // existing value untouched, and counts for ids absent from the standard list are dropped.
        for (Perfplanscore p : standardList) {
            if (map.get(p.getPpsId() + "A") != null) {
                p.setDegreeA(map.get(p.getPpsId() + "A"));
            }
            if (map.get(p.getPpsId() + "B") != null) {
                p.setDegreeB(map.get(p.getPpsId() + "B"));
            }
            if (map.get(p.getPpsId() + "C") != null) {
                p.setDegreeC(map.get(p.getPpsId() + "C"));
            }
            if (map.get(p.getPpsId() + "D") != null) {
                p.setDegreeD(map.get(p.getPpsId() + "D"));
            }
            if (map.get(p.getPpsId() + "E") != null) {
                p.setDegreeE(map.get(p.getPpsId() + "E"));
            }
        }
        Perfplan plan = new Perfplan();
        plan.setPlanScoreList(standardList);
        addTitle(plan);
        return plan;
    }

    /**
     * 设置报表的表头
     * @param plan
     */
    private void addTitle(Perfplan plan) {
        // Eight columns: three descriptive headings followed by the grade letters, in the same A
        // to E order as the setDegreeA to setDegreeE counts.
        List<String> titleList = new ArrayList();
        titleList.add("评价因素");
        titleList.add("指标");
        titleList.add("描述");
        titleList.add("A");
        titleList.add("B");
        titleList.add("C");
        titleList.add("D");
        titleList.add("E");
        plan.setTitleList(titleList);
    }

    /**
     * 转化等级
     * @param degreeStr
     */
    private void setDegree(String degreeStr) {
       // Expects five ';'-separated parts in A, B, C, D, E order, each written as upper_lower; for
       // example, "100_90;90_80;80_70;70_60;60_0" gives A [90,100] and E [0,60).
       String[] tempArray=degreeStr.split(";");
       String[] tempDegree=null;
       // The -1 limit keeps a trailing empty field, so "90_" yields two elements and its empty
       // lower bound becomes 0 instead of being lost.
       tempDegree=tempArray[0].split("_", -1);
       if(tempDegree!=null&&tempDegree.length>0){
           if(!StringUtils.isEmpty(tempDegree[0])){
               perfDegree.setA_height(Integer.parseInt(tempDegree[0]));
           }else{
               // An empty bound becomes 0 rather than null, so a band given as "_" is [0,0) and
               // matches no score.
               perfDegree.setA_height(0);
           }
           if(!StringUtils.isEmpty(tempDegree[1])){
               perfDegree.setA_low(Integer.parseInt(tempDegree[1]));
           }else{
               perfDegree.setA_low(0);
           }
       }
       tempDegree=tempArray[1].split("_", -1);
       if(tempDegree!=null&&tempDegree.length>0){
           if(!StringUtils.isEmpty(tempDegree[0])){
               perfDegree.setB_height(Integer.parseInt(tempDegree[0]));
           }else{
               perfDegree.setB_height(0);
           }
           if(!StringUtils.isEmpty(tempDegree[1])){
               perfDegree.setB_low(Integer.parseInt(tempDegree[1]));
           }else{
               perfDegree.setB_low(0);
           }
       }
       tempDegree=tempArray[2].split("_", -1);
       if(tempDegree!=null&&tempDegree.length>0){
           if(!StringUtils.isEmpty(tempDegree[0])){
               perfDegree.setC_height(Integer.parseInt(tempDegree[0]));
           }else{
               perfDegree.setC_height(0);
           }
           if(!StringUtils.isEmpty(tempDegree[1])){
               perfDegree.setC_low(Integer.parseInt(tempDegree[1]));
           }else{
               perfDegree.setC_low(0);
           }
       }
       tempDegree=tempArray[3].split("_", -1);
       if(tempDegree!=null&&tempDegree.length>0){
           if(!StringUtils.isEmpty(tempDegree[0])){
               perfDegree.setD_height(Integer.parseInt(tempDegree[0]));
           }else{
               perfDegree.setD_height(0);
           }
           if(!StringUtils.isEmpty(tempDegree[1])){
               perfDegree.setD_low(Integer.parseInt(tempDegree[1]));
           }else{
               perfDegree.setD_low(0);
           }
       }
       tempDegree=tempArray[4].split("_", -1);
       if(tempDegree!=null&&tempDegree.length>0){
           if(!StringUtils.isEmpty(tempDegree[0])){
               perfDegree.setE_height(Integer.parseInt(tempDegree[0]));
           }else{
               perfDegree.setE_height(0);
           }
           if(!StringUtils.isEmpty(tempDegree[1])){
               perfDegree.setE_low(Integer.parseInt(tempDegree[1]));
           }else{
               perfDegree.setE_low(0);
           }
       }
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getPppId() {
        return pppId;
    }

    public void setPppId(String pppId) {
        this.pppId = pppId;
    }

    public String getPsId() {
        return psId;
    }

    public void setPsId(String psId) {
        this.psId = psId;
    }

    public PerformanceDegree getPerfDegree() {
        return perfDegree;
    }

    public void setPerfDegree(PerformanceDegree perfDegree) {
        this.perfDegree = perfDegree;
    }


}
