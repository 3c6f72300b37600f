/*
 * DownloadItem subtype that LiteOrm maps to the download_item table, with no added fields.
 */
package com.priladex.plus.data.bean;

import com.litesuits.orm.db.annotation.Table;

@Table("download_item")
public class ShortDramaRecord extends DownloadItem {
}
