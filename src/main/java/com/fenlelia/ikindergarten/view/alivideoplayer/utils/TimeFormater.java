/*
 * Formats a duration in milliseconds as a clock string. Hours appear only when nonzero, and
 * minutes and seconds are always two digits.
 */
package com.fenlelia.ikindergarten.view.alivideoplayer.utils;

public class TimeFormater {

    public static String formatMs(long ms){
        // Leftover milliseconds are truncated, so 1999 ms counts as one second.
        int second = (int) (ms / 1000);
        int remindSec = second % 60 ;
        // Whole minutes within the hour.
        int minutes =  (second /60) % 60 ;
        int assignmentHour =  second/3600 ;
        StringBuilder stringBuilder = new StringBuilder("");


        // Hours above 9 print as-is, so 100 hours prints as "100:". At zero hours the hour field
        // is left out entirely.
        if(assignmentHour > 9){
            stringBuilder.append(assignmentHour);
            stringBuilder.append(":");
        }else if ( assignmentHour > 0){
            stringBuilder.append("0");
            stringBuilder.append(assignmentHour);
            stringBuilder.append(":");
        }


        // A negative input gives negative remainders, and none of them pass the "> 0" tests, so
        // any negative value yields "00:00".
        if (minutes > 9 ){
            stringBuilder.append(minutes);
            stringBuilder.append(":");
        }else if (minutes > 0 ){
            stringBuilder.append("0");
            stringBuilder.append(minutes);
            stringBuilder.append(":");
        }else {
            stringBuilder.append("00");
            stringBuilder.append(":");
        }


        if (remindSec > 9 ){
            stringBuilder.append(remindSec);
        }else if (remindSec > 0 ){
            stringBuilder.append("0");
            stringBuilder.append(remindSec);
        }else {
            stringBuilder.append("00");
        }

        // For example, 3725000 ms becomes 3725 s, which is 1 h, 2 min and 5 s, giving "01:02:05";
        // 59000 ms gives "00:59".
        return stringBuilder.toString();
    }
}
