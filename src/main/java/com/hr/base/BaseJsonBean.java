/*
 * Declares public static property-name constants for JSON name, value, position, pcDesc and
 * pcPctId, and adds no fields beyond BaseDomain apart from a fixed serialVersionUID.
 */
package com.hr.base;

import java.io.Serializable;

public class BaseJsonBean extends BaseDomain implements Serializable
{
    /**
     * 默认序列化ID
     */
    private static final long serialVersionUID = 1L;
    
    public static String PROP_JSON_NAME = "jsonName";// Json属性名称
    
    public static String PROP_JSON_VALUE = "jsonValue";// Json属性值
    
    public static String PROP_JSON_POSITION = "jsonPosition";// Json所在位置
    
    public static String PROP_JSON_DESC = "pcDesc";// 描述
    
    public static String PROP_PC_PCT_ID = "pcPctId";
    
}
