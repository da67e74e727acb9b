package app.catalog;

/**
 * The favourites DAO of UserDb (table favourite), implemented by FavouriteDaoImpl.
 */
public interface FavouriteDao extends DiscountSource {
}
