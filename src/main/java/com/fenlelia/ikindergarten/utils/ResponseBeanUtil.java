/*
 * Copies a login response into the UserManager singleton and the shared preferences. autoLoginData
 * and loginData read the same parent and current-student fields from the bean and log some of
 * them. Both mark the user as logged in, set each field on UserManager, save the phone under
 * "phone" and delete the "password" key. autoLoginData takes the phone and password from the
 * caller. loginData takes the phone from the response and the password from the request map; it
 * also stores the whole response as JSON and shows the server message in a toast.
 */
package com.fenlelia.ikindergarten.utils;

import com.fenlelia.ikindergarten.bean.login.LoginBean;
import com.fenlelia.ikindergarten.global.Global;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * description:bean 记录
 */
public class ResponseBeanUtil {

    /**
     * 自动登录
     */
    public static void autoLoginData(LoginBean bean, String base_phone, String base_pwd) {
        // The bean's data, parent detail and current student detail must all be non-null, because
        // every field is read through them without checks.
        String message = bean.getMessage();
        int userId = bean.getData().getParent_detail().getParent_id();
        int schoolType = bean.getData().getParent_detail().getSchool_type();
        int classId = bean.getData().getCurrent_student_detail().getClass_id();

        int oldId = bean.getData().getCurrent_student_detail().getOld_id();
        int studentId = bean.getData().getCurrent_student_detail().getStudent_id();
        int member_id = bean.getData().getParent_detail().getMember_id();
        int school_OldId = bean.getData().getParent_detail().getSchool_old_id();
        int school_id = bean.getData().getParent_detail().getSchool_id();
        String name = bean.getData().getParent_detail().getName();
        String phone = bean.getData().getParent_detail().getPhone();
        String img_url = bean.getData().getParent_detail().getImg_url();
        String md5_member_id = bean.getData().getParent_detail().getMd5_member_id();
        String accountId = bean.getData().getParent_detail().getAccount_id();
        int identityId = bean.getData().getParent_detail().getIdentity_id();
        String schoolName = bean.getData().getParent_detail().getSchool_name();
        boolean allow_login = bean.getData().isAllow_login();
        String birth = bean.getData().getParent_detail().getBirth();
        int Sex = bean.getData().getParent_detail().getSex();

        LogUtils.d("自动登录loginData", "-->message=" + message);
        LogUtils.d("自动登录loginData", "-->userId=" + userId);
        LogUtils.d("自动登录loginData", "-->name=" + name);
        LogUtils.d("自动登录loginData", "-->phone=" + phone);
        LogUtils.d("自动登录loginData", "-->img_url=" + img_url);
        LogUtils.d("自动登录loginData", "-->oldId=" + oldId);
        LogUtils.d("自动登录loginData", "-->allow_login=" + allow_login);
        LogUtils.d("自动登录loginData", "-->schoolName=" + schoolName);

        // The phone and password set here are the caller's base_phone and base_pwd, not the phone
        // in the response. The in-memory values are therefore exactly those passed in.
        UserManager userManager = UserManager.getInstance();
        userManager.setLogin(true);
        userManager.setUserId(userId);
        userManager.setPhone(base_phone);
        userManager.setPassword(base_pwd);
        userManager.setUsername(name);
        userManager.setUserHeadUrl(img_url);
        userManager.setSchool_type(schoolType);
        userManager.setOld_id(oldId);
        userManager.setStudent_id(studentId);
        userManager.setAccountId(accountId);
        userManager.setMember_id(member_id);
        userManager.setSchool_OldId(school_OldId);
        userManager.setSchoolName(schoolName);
        userManager.setIdentity_id(identityId);
        userManager.setSchool_id(school_id);
        userManager.setClass_id(classId);
        userManager.setAllow_login(allow_login);
        userManager.setJpushMd5MemberId(md5_member_id);
        userManager.setBirth(birth);
        userManager.setSex(Sex);
        // SPUtils writes this synchronously through commit.
        SPUtils.putString(Global.getInstance(), "phone", base_phone);
        // The password stays in memory only; a copy stored by an earlier version is removed.
        SPUtils.remove(Global.getInstance(), "password");
    }

    /**
     * 登录
     */

    public static void loginData(LoginBean bean, HashMap loginMap) {

        // A missing data, parent detail or current student detail object throws a
        // NullPointerException here, before anything on UserManager is set.
        UserManager userManager = UserManager.getInstance();
        String message = bean.getMessage();
        int userId = bean.getData().getParent_detail().getParent_id();
        int schoolType = bean.getData().getParent_detail().getSchool_type();
        int oldId = bean.getData().getCurrent_student_detail().getOld_id();
        int studentId = bean.getData().getCurrent_student_detail().getStudent_id();
        int identityId = bean.getData().getParent_detail().getIdentity_id();
        int schoolOldId = bean.getData().getParent_detail().getSchool_old_id();
        int memberId = bean.getData().getParent_detail().getMember_id();
        int schoolId = bean.getData().getParent_detail().getSchool_id();
        int classId = bean.getData().getCurrent_student_detail().getClass_id();
        boolean allow_login = bean.getData().isAllow_login();
        String md5_member_id = bean.getData().getParent_detail().getMd5_member_id();
        String name = bean.getData().getParent_detail().getName();
        String schoolName = bean.getData().getParent_detail().getSchool_name();
        String phone = bean.getData().getParent_detail().getPhone();
        String img_url = bean.getData().getParent_detail().getImg_url();
      // The password is not part of the response; it comes from the "pwd" entry of loginMap.
      String password = MapUtils.getString(loginMap,"pwd");
        String accountId = bean.getData().getParent_detail().getAccount_id();
        String birth = bean.getData().getParent_detail().getBirth();
        int Sex = bean.getData().getParent_detail().getSex();
        LogUtils.d("登录loginData", "-->message=" + message);
        LogUtils.d("登录loginData", "-->userId=" + userId);
        LogUtils.d("登录loginData", "-->name=" + name);
        LogUtils.d("登录loginData", "-->phone=" + phone);
        LogUtils.d("登录loginData", "-->img_url=" + img_url);
        LogUtils.d("登录loginData", "-->schoolType=" + schoolType);
        LogUtils.d("登录loginData", "-->oldId=" + oldId);
        LogUtils.d("登录loginData", "-->allow_login=" + allow_login);
        LogUtils.d("登录loginData", "-->schoolName=" + schoolName);
        // UserManager receives the same fields as in autoLoginData, except that the phone is the
        // one returned by the server.
        userManager.setLogin(true);
        userManager.setUserId(userId);
        userManager.setPhone(phone);
        userManager.setPassword(password);
        userManager.setUsername(name);
        userManager.setUserHeadUrl(img_url);
        userManager.setSchool_type(schoolType);
        userManager.setOld_id(oldId);
        userManager.setStudent_id(studentId);
        userManager.setAccountId(accountId);
        userManager.setMember_id(memberId);
        userManager.setSchool_OldId(schoolOldId);
        userManager.setSchoolName(schoolName);
        userManager.setIdentity_id(identityId);
        userManager.setSchool_id(schoolId);
        userManager.setClass_id(classId);
        userManager.setAllow_login(allow_login);
        userManager.setJpushMd5MemberId(md5_member_id);
        userManager.setBirth(birth);
        userManager.setSex(Sex);
        // These logs read back through the getters after the setters, so they show what
        // UserManager actually holds.
        LogUtils.d("登录 UserManager-", "-->accountId=" + userManager.getAccountId());
        LogUtils.d("登录 UserManager-", "-->Login=" + userManager.isLogin());
        LogUtils.d("登录 UserManager-", "-->UserId=" + userManager.getUserId());
        LogUtils.d("登录 UserManager-", "-->Phone=" + userManager.getPhone());
        LogUtils.d("登录 UserManager-", "-->Img_url=" + userManager.getUserHeadUrl());
        LogUtils.d("登录 UserManager-", "-->name=" + userManager.getUsername());
        LogUtils.d("登录 UserManager-", "-->oldId=" + userManager.getOld_id());
        LogUtils.d("登录 UserManager-", "-->schoolOldId=" + userManager.getSchool_OldId());
        LogUtils.d("登录 UserManager-", "-->studentId=" + userManager.getStudent_id());
        LogUtils.d("登录 UserManager-", "-->memberId=" + userManager.getMember_id());
        LogUtils.d("登录 UserManager-", "-->schoolId=" + userManager.getSchool_id());
        LogUtils.d("登录 UserManager-", "-->classId=" + userManager.getClass_id());
        LogUtils.d("登录 UserManager-", "-->schoolName=" + userManager.getSchoolName());

        //将数据保存在本地
        SPUtils.putString(Global.getInstance(), "phone", phone);
        // Removing the key here as well means neither login path leaves a stored "password" in the
        // preferences.
        SPUtils.remove(Global.getInstance(), "password");
        // Gson serialises the full response under "LoginBean". Of the two methods only this one
        // stores it, so it reflects the last loginData call.
        SPUtils.putString(Global.getInstance(), "LoginBean", new Gson().toJson(bean));
        LogUtils.d("登录-本地存储SPUtils-", "-->PHONE=" + SPUtils.getString(Global.getInstance(), "phone", ""));
        // This class never writes "LOGIN_TYPE"; it is only read back here for logging, with ""
        // when absent.
        LogUtils.d("登录-本地存储SPUtils-", "-->LOGIN_TYPE=" + SPUtils.getString(Global.getInstance(), "LOGIN_TYPE", ""));
        // The toast shows the server's message; autoLoginData shows none.
        ToastUtil.getInstance().showToast(message);

    }
}
