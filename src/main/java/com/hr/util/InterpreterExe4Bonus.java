/*
 * For each performance plan, evaluates its score items in list order and writes each item's value
 * into the plan's YlsdPerfVarDef through a reflective setE<seq> setter. Items without a formula
 * pass their stored score straight through. Items with a formula are computed by an
 * InterpreterForPerformance that holds the same YlsdPerfVarDef, and the result is stored back on
 * the item. Values set for earlier items are therefore already in that holder when later formulas
 * run. A plan with no holder gets a fresh one, which is not attached back to the plan.
 */
package com.hr.util;

import com.hr.performance.domain.Perfplan;
import com.hr.performance.domain.Perfplanscore;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class InterpreterExe4Bonus
{

    /**
     *  执行生成绩效绩效计划的计算公式
     * @param ppList
     * @throws Exception
     */
    public  void execute(List<Perfplan> ppList) throws Exception
    {
        if(null==ppList||0==ppList.size()) return;
        YlsdPerfVarDef varDef = null;
        for(int i = 0;i<ppList.size();i++)
        {
            List<Perfplanscore> ppsList = ppList.get(i).getPlanScoreList();
            varDef = ppList.get(i).getVarDef();
            if(null == varDef)
            {
                varDef = new YlsdPerfVarDef();
            }
            // One interpreter per plan, bound to that plan's holder; it is re-pointed at each
            // score item before evaluation.
            InterpreterForPerformance interpreter = new InterpreterForPerformance();
            interpreter.setPerfVarDef(varDef);
            //遍历每个计分项
            if(null != ppsList && 0!=ppsList.size())
            {
                for(int j=0;j<ppsList.size();j++)
                {
                    String formula = ppsList.get(j).getPpsFormula();
                    // The data sequence picks the setter, e.g. 3 targets setE3(Double); a null
                    // sequence builds "setEnull", whose lookup fails and is only printed.
                    Integer sortId = ppsList.get(j).getPpsDataSeq();
                    if(StringUtils.isEmpty(formula))
                    {
                        //直接将变量值赋值
                        BigDecimal tempBigDecimal = ppsList.get(j).getPpsScore();
                        invokeData(sortId,tempBigDecimal,varDef);
                    }
                    else
                    {
                        interpreter.setPlanscore(ppsList.get(j));
                        BigDecimal ppsScore = interpreter.calculateValue(formula);
                        ppsList.get(j).setPpsScore(ppsScore);
                        //调用set方法设置值
                        try
                        {
                            invokeData(sortId,ppsScore,varDef);
                        }
                        catch(Exception e)
                        {
                        	e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    private  void invokeData(Integer sortId,
                                   BigDecimal tempDecimal, YlsdPerfVarDef perfVarDef) {
        // A missing value is stored as 0, so a formula-less item with no score sets its variable
        // to 0.0.
        if(tempDecimal==null) tempDecimal = new BigDecimal(0);

        try {
            // Converting to Double can lose BigDecimal precision beyond what a double holds.
            Double dValue = tempDecimal.doubleValue();
            Class<?> ownerClass = perfVarDef.getClass();
            // getMethod finds only public methods whose single parameter is exactly Double, not
            // the primitive double.
            Method method = ownerClass.getMethod("setE" + sortId,
                    Double.class);
            method.invoke(perfVarDef, dValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
