// Stand-in for kchartlib (not served): the chart's date format (this stand-in draws no dates).
package com.github.zaldavex.kchartlib.chart.formatter;

public class DateFormatter {
}
