package com.priladex.plus.data.bean;

/** The same play record as HomeRecordParams (watched ids and their times), under the name the home tab uses. */
public class PlayReportData extends HomeRecordParams {
}
