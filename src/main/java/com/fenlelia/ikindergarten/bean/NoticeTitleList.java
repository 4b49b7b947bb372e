/*
 * Two public static string lists that any class can read or change; they start empty and persist
 * for the life of the process.
 */
package com.fenlelia.ikindergarten.bean;

import java.util.ArrayList;
import java.util.List;

public class NoticeTitleList {

    public static List<String> tittleList = new ArrayList<>();

    public static List<String> idList = new ArrayList<>();

}
