package com.fenlelia.ikindergarten.view.classcircle.bean;

/**
 * What a comment being written answers: circleListId is the post it goes to.
 */
public class CommentConfig {

    public String circleListId;
}
