/*
 * Declares the Room database for the app, exposing one abstract accessor per data access object:
 * stations and their keywords, then banners, brands, carriage types, carriers, discounts,
 * favourites, seats and seat types. Callers get every DAO through these accessors instead of
 * building one themselves.
 */
package pl.garralix.data.database

import androidx.room.RoomDatabase
import pl.garralix.data.database.dao.BannerDao
import pl.garralix.data.database.dao.BrandDao
import pl.garralix.data.database.dao.CarriageTypeDao
import pl.garralix.data.database.dao.CarrierDao
import pl.garralix.data.database.dao.DiscountDao
import pl.garralix.data.database.dao.FavouriteDao
import pl.garralix.data.database.dao.SeatDao
import pl.garralix.data.database.dao.SeatTypeDao
import pl.garralix.data.database.dao.StationDao
import pl.garralix.data.database.dao.StationKeywordDao

abstract class AppDatabase: RoomDatabase() {

	abstract fun stationDao(): StationDao
	abstract fun stationKeywordDao(): StationKeywordDao

	abstract fun bannerDao(): BannerDao
	abstract fun brandDao(): BrandDao
	abstract fun carriageTypeDao(): CarriageTypeDao
	abstract fun carrierDao(): CarrierDao
	abstract fun discountDao(): DiscountDao
	abstract fun favouriteDao(): FavouriteDao
	abstract fun seatDao(): SeatDao
	abstract fun seatTypeDao(): SeatTypeDao
}
