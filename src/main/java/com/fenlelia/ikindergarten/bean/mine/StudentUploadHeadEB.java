package com.fenlelia.ikindergarten.bean.mine;

/**
 * 上传头像成功
 */
public class StudentUploadHeadEB {
}
