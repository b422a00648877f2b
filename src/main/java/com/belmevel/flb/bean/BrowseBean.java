package com.belmevel.flb.bean;

/**
 * Created by the quotation screens and not read yet.
 */
public class BrowseBean {
}
