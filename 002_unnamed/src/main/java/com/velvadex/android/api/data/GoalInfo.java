package com.velvadex.android.api.data;

/**
 * One goal of a ProfileInfo's goal list, which only keeps the entries; no file reads one.
 */
public class GoalInfo
{
}
