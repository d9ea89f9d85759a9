/*
 * Converts lists of points, and stacks of such lists used as undo history, to and from JSON text
 * with Gson. The two decode methods replace a null Gson result with an empty collection, so their
 * output can be iterated without a null check. The encode methods pass the collection straight to
 * Gson and return its text.
 */
package com.melsatra.pro.base.utils;

import android.graphics.PointF;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Stack;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 自定义Json转换工具类
 *
 */
public class GsonUtils {

    /**
     * 把字符串按格式转换成Controller类型的数据（点坐标的列表）
     *
     * @param arrayList 点坐标列表的字符串
     */
    public static CopyOnWriteArrayList<PointF> string2ControlPoints(String arrayList) {
        Gson gson = new Gson();
        // 用带范型的TypeToken保留集合的元素类型
        CopyOnWriteArrayList<PointF> ac = gson.fromJson(arrayList, new TypeToken<CopyOnWriteArrayList<PointF>>() {}.getType());
        // Gson returns null for a null or empty input string; the replacement keeps the result
        // non-null.
        if (ac == null) ac = new CopyOnWriteArrayList<>();
        for(int i = 0; i < ac.size(); i++) {
            // Logs each decoded point as index:x,y, for example 0:1.5,2.0.
            Log.d("TAG",i+":"+ ac.get(i).x + "," + ac.get(i).y);
        }
        return ac;
    }

    /**
     * 把Controller类型的数据（点坐标的列表）转换成字符串
     *
     * @param arrayList 点坐标列表
     */
    public static String controlPoints2String(CopyOnWriteArrayList<PointF> arrayList) {
        Gson gson = new Gson();
        String json = gson.toJson(arrayList);
        Log.d("TAG", "saved json is " + json);
        return json;
    }

    /**
     * 把字符串回退栈转换成Controller类型数据的栈
     *
     * @param stack 栈的字符串
     */
    public static Stack<CopyOnWriteArrayList<PointF>> string2UndoHistory(String stack) {
        Gson gson = new Gson();
        // 用带范型的TypeToken保留集合的元素类型
        Stack<CopyOnWriteArrayList<PointF>> ac = gson.fromJson(stack, new TypeToken<Stack<CopyOnWriteArrayList<PointF>>>() {}.getType());
        // Same null guard as string2ControlPoints, yielding an empty stack for null or empty
        // input.
        if (ac == null) ac = new Stack<>();

        return ac;
    }

    /**
     * 把Controller类型的回退栈转换成字符串
     *
     * @param stack 栈
     */
    public static String undoHistory2String(Stack<CopyOnWriteArrayList<PointF>> stack) {
        Gson gson = new Gson();


        return gson.toJson(stack);
    }
}
