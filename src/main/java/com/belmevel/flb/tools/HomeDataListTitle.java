/*
 * Splits comma-separated title strings held in StartActivity's static fields into lists, and uses
 * them to pick a display title for a URL.
 */
package com.belmevel.flb.tools;

import com.belmevel.flb.StartActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HomeDataListTitle {
    /**
     * For example, "a,b" gives [a, b] and "a" gives [a]. Each piece is also printed to standard
     * output, and a null titleName throws.
     */
    public static List<String> getTitlelist(String titleName){
        String row[] = new String[1];
        if(titleName.contains(",")){
            row=titleName.split(",");
        }else {
            row[0]=titleName;
        }
        List<String> data = new ArrayList<String>();
        for(String row1 : row){
            System.out.println(row1);
            data.add(row1);
        }
        return data;
    }

    /*---------------标题控制--------------*/
    public static String listTitle(String url){
        // V4 and V3 are parallel lists: the first V4 entry found inside url selects the V3 entry
        // at the same index. Each call splits the source string again.
        for( int i = 0; i< getTitlelist(StartActivity.LISTtitleV4).size(); i++){
            if(url.contains(getTitlelist(StartActivity.LISTtitleV4).get(i))){
                return getTitlelist(StartActivity.LISTtitleV3).get(i);
            }
        }
        // With no match, a random V2 entry is returned.
        return   "" + (getTitlelist(StartActivity.LISTtitleV2).size()>0? getTitlelist(StartActivity.LISTtitleV2).get(new Random().nextInt(getTitlelist(StartActivity.LISTtitleV2).size())):getTitlelist(StartActivity.LISTtitleV2).get(0));

    }
}
