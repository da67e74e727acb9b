/*
 * Reports whether the reference data is still empty by fetching six lists (currencies, cities,
 * stations, regions, languages and countries) in parallel on the io scheduler and zipping the
 * results into one Boolean. The threading providers are passed straight to SingleUseCase.
 */
package assets

import app.data.api.ReferenceDataApi
import app.rx.providers.SingleFactory
import app.rx.providers.SingleProvider
import app.usecase2.SingleUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AssetsStatusUseCase(
    assetsRepository: ReferenceDataApi,
    executionThread: SingleProvider,
    postExecutionThread: SingleFactory
) : SingleUseCase<Boolean>(executionThread, postExecutionThread) {
    private val repository = assetsRepository

    private fun fetchInitial(): Single<*> =
        repository.getCities().subscribeOn(Schedulers.io())

    private fun fetchPrimary(): Single<*> =
        repository.getLanguages().subscribeOn(Schedulers.io())

    private fun fetchSecondary(): Single<*> =
        repository.getRegions().subscribeOn(Schedulers.io())

    private fun fetchTertiary(): Single<*> =
        repository.getStations().subscribeOn(Schedulers.io())

    private fun fetchAsset(): Single<*> =
        repository.getCountries().subscribeOn(Schedulers.io())

    private fun fetchQuaternary(): Single<*> =
        repository.getCurrencies().subscribeOn(Schedulers.io())

    override fun createSingle(): Single<Boolean> {
        // True when every fetched list is empty
        val allListsEmpty: (Array<Any>) -> Boolean = { arraysOfLongs ->
            arraysOfLongs.map { it as List<*> }.all { it.isEmpty() }
        }
        // zip subscribes to all six sources and waits for every one; if any fails, the whole
        // Single fails with that error and emits no Boolean.
        return Single.zip(
            arrayListOf(
                fetchQuaternary(), fetchInitial(), fetchTertiary(),
                fetchSecondary(), fetchPrimary(), fetchAsset()
            ), allListsEmpty
        )
    }
}
