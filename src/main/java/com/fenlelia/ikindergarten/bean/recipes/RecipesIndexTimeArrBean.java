package com.fenlelia.ikindergarten.bean.recipes;

/**
 * One meal time of the school. The recipes screen keeps the list and reads no field of it.
 */
public class RecipesIndexTimeArrBean {
}
