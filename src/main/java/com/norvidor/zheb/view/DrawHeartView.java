/*
 * Draws a pink and red grid on a white canvas and plots a list of integer samples over it as four
 * vertical traces. The host sets the size with setScreenWidth and setScreenHeight, which onMeasure
 * reports and onDraw uses to derive cell sizes. It supplies the samples through setList, and
 * onDraw reads them again on each pass. DrawShape is a separate helper that paints fixed shapes
 * onto whatever canvas it is given.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RectShape;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DrawHeartView extends View {
    Paint paint ;
    public int screenHeight = 0 ;
    public int screenWidth = 0 ;


    /**
     * Samples plotted by onDraw. setList replaces this reference without copying, so later changes
     * to the caller's list show on the next draw.
     */
    private List<Integer>  list =  new ArrayList<>();

    ShapeDrawable mShapeDrawable = null;  // 声明一个ShapeDrawable对象
    public DrawHeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init() ;

    }

    private void init(){
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }


    /**
     * Paints four fixed shapes at hardcoded pixel positions and reuses mShapeDrawable for each
     * one, so after the call the field holds the gradient rectangle.
     */
    public void DrawShape(Canvas canvas){
        // 绘制矩形
        mShapeDrawable = new ShapeDrawable(new RectShape());
        mShapeDrawable.getPaint().setColor(Color.RED);
        Rect rect = new Rect(5, 250, 55, 280);
        mShapeDrawable.setBounds(rect);
        mShapeDrawable.draw(canvas);

        // 绘制圆形
        mShapeDrawable = new ShapeDrawable(new OvalShape());
        mShapeDrawable.getPaint().setColor(Color.GREEN);
        mShapeDrawable.setBounds(70, 250, 150, 280);
        mShapeDrawable.draw(canvas);// 绘制椭圆形

        // 绘制梯形
        Path path = new Path();// 创建path对象
        path.moveTo(155, 110);// 起始点
        path.lineTo(195, 110);
        path.lineTo(180, 150);
        path.lineTo(170, 150);
        path.close();// 结束并封闭
        // PathShape treats the path as drawn in a 150 by 150 box and scales it into the 100 by 110
        // bounds set below.
        mShapeDrawable = new ShapeDrawable(new PathShape(path, 150, 150));
        mShapeDrawable.getPaint().setColor(Color.BLUE);
        mShapeDrawable.setBounds(100, 170, 200, 280);
        mShapeDrawable.draw(canvas);

        // 绘制渐变矩形
        mShapeDrawable = new ShapeDrawable(new RectShape());
        Paint paint = mShapeDrawable.getPaint();//获得画笔
        // With null positions the five colours are spaced evenly up to (100,100), and REPEAT tiles
        // that band beyond it.
        LinearGradient linearGradient = new LinearGradient(0, 0, 100, 100, new int[]{0xFFFF0000, 0xFF00ff00,0xFF0000ff, 0xFFffff00, 0xFFcccccc}, null, Shader.TileMode.REPEAT);
        paint.setShader(linearGradient);
        mShapeDrawable.setBounds(250, 250, 280, 280);
        mShapeDrawable.draw(canvas);
    }



    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);

        int padding = 4 ;

        int xUnit = 0  ;
        int yUnit   = 0  ;

        int startX = 0  ;
        int startY = 0 ;
        int maxX = 0  ;
        int maxY  = 0 ;

        int shortXNum = 5 ;
        // Cell sizes are derived only when height exceeds width: the height is split into 38 major
        // cells, and each major cell into five minor ones. For 1080x1904 this gives xUnit =
        // 1900/38 = 50, yUnit = 10, maxX = 1304 and maxY = 1904.
        if(screenHeight > screenWidth){
            xUnit = (screenHeight-padding)/(6+2+30); //宽度一个单元格
            yUnit = xUnit/shortXNum;                //一个小格
            startX = padding;
            startY = padding;
            maxX   = startX+xUnit*26 ;
            maxY   = startY+xUnit*38;
        }

        // 浅色小格线，每逢第5条（与大格线重合）跳过
        int startMinor = padding+yUnit;
        paint.setColor(Color.rgb(255,180,180));
        for (int i = startMinor; i < maxX; i += yUnit) {
            // num counts minor lines from 1, and every fifth one lies on a major line. For
            // example, x = 54 gives num 5, so it is left for the red pass.
            int num = (i-padding-yUnit)/yUnit+1;
            if(num%shortXNum ==0) continue;
            canvas.drawLine(i,padding,i,maxY, paint);
        }

        for (int i = startMinor; i < maxY; i += yUnit) {
            int num = (i-padding-yUnit)/yUnit+1;
            if(num%shortXNum ==0){
                continue;
            }
            canvas.drawLine(padding,i,maxX,i, paint);
        }

        startY = padding ;
        startX = padding ;

        paint.setColor(Color.RED);
        for (int i = startX; i <= maxX; i += xUnit) {
            canvas.drawLine(i,startY,i,maxY, paint);
        }
        for (int i = startY; i <= maxY; i += xUnit) {
            canvas.drawLine(startX,i,maxX,i, paint);
        }

        final float singleNum = 4.25f ;
        List<Integer> SR  = list;
        int sum  = SR.size()  ;
        // The samples are split into four quarters, each drawn as its own trace. The fourth
        // quarter also takes the remainder when the size is not a multiple of 4.
        int split = sum/4 ;
        int split2 = split*2;
        int split3 =split*3;
        int split4 =sum;


        // This is the vertical step per sample, chosen so that each quarter spans the full 38-cell
        // height. With 400 samples, split is 100 and the step is 1900/100 = 19 px.
        float num = (38.0f*xUnit)/split;

        paint.setColor(Color.BLACK);
        for (int i = 0; i < split; ++i) {
            float yCale = maxY-i*num;
             Integer ir =  SR.get(i);
            // Each trace climbs from maxY from a baseline at column 9, and each value pulls its
            // point left by value*yUnit/4.25. With yUnit 10, a value of 85 moves 200 px, which is
            // four major cells.
            float startRX = startX+9*xUnit-(ir*yUnit)/singleNum;

             // On the last step of a quarter, i+1 is the next quarter's first sample, so the
             // segment ends at that value.
             Integer ir2 =   SR.get(i+1);

            float stopRX = startX+9*xUnit-(ir2*yUnit)/singleNum;
            float yCale2 = maxY-(i+1)*num;
            canvas.drawLine(startRX,yCale,stopRX,yCale2, paint);
        }

        for (int i = split; i < split2; ++i) {
            // This is the same plot with its baseline at column 15. Subtracting split restarts the
            // y offset at maxY.
            float yCale = maxY-(i-split)*num;
            Integer ir =  SR.get(i);
            float startRX = startX+15*xUnit-(ir*yUnit)/singleNum;

            Integer ir2 =   SR.get(i+1);

            float stopRX = startX+15*xUnit-(ir2*yUnit)/singleNum;
            float yCale2 = maxY-(i-split+1)*num;
            canvas.drawLine(startRX,yCale,stopRX,yCale2, paint);
        }



        for (int i = split2; i < split3; ++i) {
            float yCale = maxY-(i-split2)*num;
            Integer ir =  SR.get(i);
            float startRX = startX+21*xUnit-(ir*yUnit)/singleNum;

            Integer ir2 =   SR.get(i+1);

            float stopRX = startX+21*xUnit-(ir2*yUnit)/singleNum;
            float yCale2 = maxY-(i-split2+1)*num;
            canvas.drawLine(startRX,yCale,stopRX,yCale2, paint);
        }


        // The loop stops one short of the end so that get(i+1) stays inside the list.
        for (int i = split3; i <split4-1 ; ++i) {
            float yCale = maxY-(i-split3)*num;
            Integer ir =  SR.get(i);
            float startRX = startX+27*xUnit-(ir*yUnit)/singleNum;

            Integer ir2 =   SR.get(i+1);

            float stopRX = startX+27*xUnit-(ir2*yUnit)/singleNum;
            float yCale2 = maxY-(i-split3+1)*num;
            canvas.drawLine(startRX,yCale,stopRX,yCale2, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
       super.onMeasure(widthMeasureSpec, heightMeasureSpec);
       // The measure specs are overridden, so the size is whatever the setters stored, which is
       // 0x0 until they are called.
       setMeasuredDimension(screenWidth, screenHeight);

    }

    public DrawHeartView(Context context) {
        super(context);
        init() ;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public List<Integer> getList() {
        return list;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }
}
