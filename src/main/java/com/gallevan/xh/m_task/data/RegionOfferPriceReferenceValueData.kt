/*
 * Groups offer values by category: big brand, brush, lightcase, shop signs and four spray
 * variants. Each category has one text value plus a high and a low double, and one extra double,
 * buildOfferType, sits among them.
 */
package com.gallevan.xh.m_task.data

/**
 * Every parameter is non-null and has no default, so the constructor needs all 25 values, and the
 * generated equals compares every one of them.
 */
data class RegionOfferPriceReferenceValueData(
    val buildBigbrandOffer: String,
    val buildBigbrandOfferHigh: Double,
    val buildBigbrandOfferLow: Double,
    val buildBrushOffer: String,
    val buildBrushOfferHigh: Double,
    val buildBrushOfferLow: Double,
    val buildLightcaseOffer: String,
    val buildLightcaseOfferHigh: Double,
    val buildLightcaseOfferLow: Double,
    val buildOfferType: Double,
    val buildShopsignsOffer: String,
    val buildShopsignsOfferHigh: Double,
    val buildShopsignsOfferLow: Double,
    val buildSpray320Offer: String,
    val buildSpray320OfferHigh: Double,
    val buildSpray320OfferLow: Double,
    val buildSpray520Offer: String,
    val buildSpray520OfferHigh: Double,
    val buildSpray520OfferLow: Double,
    val buildSprayFilmyOffer: String,
    val buildSprayFilmyOfferHigh: Double,
    val buildSprayFilmyOfferLow: Double,
    val buildSprayOffer: String,
    val buildSprayOfferHigh: Double,
    val buildSprayOfferLow: Double
)
