package com.priralio.qcappdiagnose.chart;

import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

/**
 * Feeds live values into a LineChart: one curve per name (in the given colour), each addEntry
 * appends the next value of every curve, and the chart keeps the latest VISIBLE_COUNT values in
 * view.
 */
public class DynamicLineChartManager {

    private static final int VISIBLE_COUNT = 30;

    private LineChart lineChart;

    /**
     * One curve.
     */
    public DynamicLineChartManager(LineChart mLineChart, String name, int color) {
        this.lineChart = mLineChart;
        lineChart.addDataSet(name, color);
        lineChart.setVisibleXRangeMaximum(VISIBLE_COUNT);
    }

    /**
     * One curve per name, names.get(i) drawn in colors.get(i).
     */
    public DynamicLineChartManager(LineChart mLineChart, List<String> names, List<Integer> colors) {
        this.lineChart = mLineChart;
        for (int i = 0; i < names.size(); i++) {
            lineChart.addDataSet(names.get(i), colors.get(i));
        }
        lineChart.setVisibleXRangeMaximum(VISIBLE_COUNT);
    }

    public void setDescription(String str) {
        lineChart.setDescription(str);
    }

    /**
     * Y axis from min to max, divided into count steps.
     */
    public void setYAxis(float max, float min, int count) {
        lineChart.setYAxis(min, max, count);
    }

    public void setLowLimitLine(int low, String name, int color) {
        lineChart.addLimitLine(low, name, color);
    }

    public void setHightLimitLine(int high, String name, int color) {
        lineChart.addLimitLine(high, name, color);
    }

    /**
     * Next value of the single (first) curve.
     */
    public void addEntry(int number) {
        lineChart.addEntry(0, number);
    }

    /**
     * Next value of every curve, numbers.get(i) for curve i.
     */
    public void addEntry(List<Integer> numbers) {
        for (int i = 0; i < numbers.size(); i++) {
            lineChart.addEntry(i, numbers.get(i));
        }
    }
}
