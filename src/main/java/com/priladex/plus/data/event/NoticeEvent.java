/*
 * Field-less message object; its type alone carries the meaning.
 */
package com.priladex.plus.data.event;

public class NoticeEvent {
}
