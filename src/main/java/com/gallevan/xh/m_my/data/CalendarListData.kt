package com.gallevan.xh.m_my.data

// A check-in record of CalendarListActivity; its callers read no field.
class CalendarListData
