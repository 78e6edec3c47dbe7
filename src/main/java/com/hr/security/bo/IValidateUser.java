package com.hr.security.bo;

public interface IValidateUser {
    /** 用户登录验证
     * @param userName 用户名
     * @param password 密码
     * @param verifyCode 验证码
     * @param decodeCompno 解密 ; 单公司切换后用空的
     * @param sessionId  sessionId
     */
    public String validateUser(String userName, String password,
                               String verifyCode,String decodeCompno,String sessionId);
}
