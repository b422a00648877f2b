package com.belmevel.flb.bean;

/**
 * The factory-disposal list has the same shape as the vehicle list, so its rows are
 * CLBeanFY.RowsBean (also reachable as QYBeanFY.RowsBean).
 */
public class QYBeanFY extends CLBeanFY {
}
