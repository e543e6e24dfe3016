package com.gallevan.xh.m_task.data

/**
 * A row of MonitoringOrderFragment's list, which nothing fills yet.
 */
class MonitoringOrderData
