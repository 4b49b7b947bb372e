package com.umeng.socialize.shareboard;

/**
 * Stand-in for Umeng share's ShareBoardConfig: the look of the share board; the app sets none of
 * it, so the board keeps its plain list.
 */
public class ShareBoardConfig {
}
