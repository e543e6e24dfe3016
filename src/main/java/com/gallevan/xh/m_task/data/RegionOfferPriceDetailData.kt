/*
 * Holds one region's price and offer figures, identified by province name, city name and an
 * integer id, as a plain immutable record with no logic of its own. Most item groups pair a String
 * offer with Double High and Low values.
 */
package com.gallevan.xh.m_task.data

/**
 * Every property is a non-null val, so each of the 37 values must be given at construction.
 * Changing a value means calling the generated copy.
 */
data class RegionOfferPriceDetailData(
    val buildBigbrandOffer: String,  //出价 大牌
    val buildBigbrandOfferHigh: Double,
    val buildBigbrandOfferLow: Double,
    val buildBigbrandPrice: Double,
    val buildBrushOffer: String,
    val buildBrushOfferHigh: Double,
    val buildBrushOfferLow: Double,
    val buildClothOffer: Double,
    val buildLightcaseOffer: String,
    val buildLightcaseOfferHigh: Double,
    val buildLightcaseOfferLow: Double,
    val buildLightcasePrice: Double,
    val buildMembraneOffer: Double,
    val buildOfferType: Int,
    val buildMembraneType: Int,
    val buildPrint: Double,
    val buildPrintOffer: Double,
    val buildSameOffer: Double,
    val buildShopsignsOffer: String,
    val buildShopsignsOfferHigh: Double,
    val buildShopsignsOfferLow: Double,
    val buildShopsignsPrice: Double,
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
    val buildSprayOfferLow: Double,
    val cityName: String,
    val offerPriceId: Int,
    val provinceName: String
)
