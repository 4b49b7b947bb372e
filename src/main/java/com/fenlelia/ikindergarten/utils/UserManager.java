/*
 * Holds the signed-in user's profile, school, class and student data in one shared instance
 * reached through getInstance(). Other code fills it through the setters and reads it back through
 * the getters. For example, MainActivity reads getMember_id() and getStudent_id() when it opens a
 * growth report from a push message. clear() empties the session data, and setLogin() and
 * isLogin() carry the login state separately from the profile fields.
 */
package com.fenlelia.ikindergarten.utils;

/**
 * 登陆用户信息单例类
 * 用于存储用户信息
 */
public class UserManager {
    /**
     * Static, so every caller shares one object. Values set by one screen are seen by all others
     * until clear() or another setter changes them.
     */
    private static UserManager instants;

    /**
     * Starts false and changes only through setLogin() or clear(). Nothing in this class ties it
     * to the other fields, so a filled-in profile does not by itself make isLogin() true.
     */
    private boolean isLogin = false;
    
    private int userId; // 用户ID
    private String userHeadUrl; //用户身份头像
    private String studentHeadUrl; //学生头像
    private String phone; // 登录手机号
    private String password; //密码
    private int identity_id;//身份id
    private int status;//状态
    private String accountId;//账户唯一id
    /**
     * MainActivity turns this into text with +"" when it opens a growth report push. A member id
     * that was never set goes out as "0".
     */
    private int member_id;//会员id
    private int school_type;//园类型
    private String schoolName;//校园名称
    /**
     * Held as text, not a number, so clear() sets it to an empty string rather than zero.
     */
    private String userBalance;//用户余额
    private int school_id;//学校id
    private int school_OldId;//学校编码
    private int old_id;
    private String birth;//出生日期
    private int sex;//性别
    private String username;//姓名

    private String className;//班级名称
    private int student_id;//学生ID
    private int class_id;//班级ID

    private boolean allow_login;//是否允许登录
    private String userKidsRelation;//与幼儿的关系
    private String jpushMd5MemberId;//JPush，MD5  memberID
    private String shipinjiankongPermission;//视频监控权限

    private String schoolWebUrl;//学校官网

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static UserManager getInstance(){
        if (instants == null) {
            instants = new UserManager();
        }
        return instants;
    }

    /**
     * Resets the session: int fields become 0, String fields become empty strings, and isLogin
     * becomes false. Before any setter or clear() runs, the String fields are null instead, so
     * callers must handle both null and empty. allow_login and userKidsRelation are not touched
     * here and keep their earlier values.
     */
    public void clear() {
        this.userId = 0;
        this.userHeadUrl = "";
        this.studentHeadUrl ="";
        this.phone = "";
        this.password = "";
        this.identity_id = 0;
        this.status= 0;
        this.accountId = "";
        this.member_id = 0;
        this.school_type = 0;
        this.schoolName = "";
        this.userBalance="";
        this.school_id = 0;
        this.school_OldId = 0;
        this.birth = "";
        this.sex= 0;
        this.old_id = 0;
        this.username= "";
        this.className = "";
        this.isLogin = false;
        this.student_id = 0;
        this.class_id = 0;
        isLogin = false;
        jpushMd5MemberId = "";
        shipinjiankongPermission = "";

        schoolWebUrl = "";
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(String userBalance) {
        this.userBalance = userBalance;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public String getStudentHeadUrl() {
        return studentHeadUrl;
    }

    public void setStudentHeadUrl(String studentHeadUrl) {
        this.studentHeadUrl = studentHeadUrl;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getIdentity_id() {
        return identity_id;
    }

    public void setIdentity_id(int identity_id) {
        this.identity_id = identity_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSchool_type() {
        return school_type;
    }

    public void setSchool_type(int school_type) {
        this.school_type = school_type;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public int getOld_id() {
        return old_id;
    }

    public void setOld_id(int old_id) {
        this.old_id = old_id;
    }

    public int getSchool_OldId() {
        return school_OldId;
    }

    public void setSchool_OldId(int school_OldId) {
        this.school_OldId = school_OldId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getStudent_id() {
        return student_id;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public int getClass_id() {
        return class_id;
    }

    public void setClass_id(int class_id) {
        this.class_id = class_id;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }



    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }


    public boolean isAllow_login() {
        return allow_login;
    }

    public void setAllow_login(boolean allow_login) {
        this.allow_login = allow_login;
    }

    public String getUserKidsRelation() {
        return userKidsRelation;
    }

    public void setUserKidsRelation(String userKidsRelation) {
        this.userKidsRelation = userKidsRelation;
    }

    public String getJpushMd5MemberId() {
        return jpushMd5MemberId;
    }

    public void setJpushMd5MemberId(String jpushMd5MemberId) {
        this.jpushMd5MemberId = jpushMd5MemberId;
    }

    public String getShipinjiankongPermission() {
        return shipinjiankongPermission;
    }

    public void setShipinjiankongPermission(String shipinjiankongPermission) {
        this.shipinjiankongPermission = shipinjiankongPermission;
    }

    public String getSchoolWebUrl() {
        return schoolWebUrl;
    }

    public void setSchoolWebUrl(String schoolWebUrl) {
        this.schoolWebUrl = schoolWebUrl;
    }
}
