/*
 * Use case that loads the session flag and, when it is true, fetches data for the device language,
 * emitting true when that fetch finishes. A false flag emits false without fetching. Any error
 * from the session call or the fetch becomes false, so subscribers never see onError. Scheduling
 * is left to SingleUseCase through the two thread providers.
 */
package app.usecase;

import app.usecase2.SingleUseCase;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.data.api.SessionApi;
import app.data.api.UserApi;

import java.util.List;
import java.util.Locale;

public final class LoadDictionaryUseCase extends SingleUseCase {

    private final SessionApi dictionariesRepository;
    private final UserApi userLocalRepository;

    public LoadDictionaryUseCase(SessionApi dictionariesRepository, UserApi userLocalRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
        super(executionThread, postExecutionThread);
        Intrinsics.checkNotNullParameter(dictionariesRepository, "dictionariesRepository");
        Intrinsics.checkNotNullParameter(userLocalRepository, "userLocalRepository");
        Intrinsics.checkNotNullParameter(executionThread, "executionThread");
        Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
        this.dictionariesRepository = dictionariesRepository;
        this.userLocalRepository = userLocalRepository;
    }

    /**
     * Adapts the Kotlin Function1 to the SingleSource that flatMap expects.
     */
    private static SingleSource invokeForSource(Function1 function, Object value) {
        return (SingleSource) function.invoke(value);
    }

    /**
     * Error fallback that turns any failure into false.
     */
    private static Boolean falseOnError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.FALSE;
    }

    // Keeps only the language part of a tag such as "pl-PL" or "pl_PL".
    private String toBaseLanguage(String code) {
        // Splits on "-" first and then on "_". Both "pt-BR" and "en_US" give "pt" and "en"; a tag
        // with neither delimiter comes back whole.
        String firstDelimited = (String) CollectionsKt.getOrNull(StringsKt.split(code, new String[]{"-"}, false, 0), 0);
        if (firstDelimited != null) {
            List<String> localeSegments = StringsKt.split(firstDelimited, new String[]{"_"}, false, 0);
            if (localeSegments != null) {
                String base = (String) CollectionsKt.getOrNull(localeSegments, 0);
                if (base != null) {
                    return base;
                }
            }
        }
        // Fallback when no first segment is found: the input is returned unchanged.
        return code;
    }

    private Completable fetchDictionaryForLocale() {
        UserApi userApi = this.userLocalRepository;
        // The device's default locale is read on each call, so a language change takes effect on
        // the next execution. For example, "de-DE" sends "de".
        String tag = Locale.getDefault().toLanguageTag();
        Intrinsics.checkNotNullExpressionValue(tag, "toLanguageTag(...)");
        return userApi.getUserByEmail(toBaseLanguage(tag));
    }

    @Override
    protected Single createSingle() {
        Single single = this.dictionariesRepository.getSession();
        final class OnDictionariesLoaded extends Lambda implements Function1 {
            OnDictionariesLoaded() {
                super(1);
            }

            private static Boolean alwaysTrue() {
                return Boolean.TRUE;
            }

            public final SingleSource toSingle(Boolean it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The Completable is turned into a Single that emits true on completion, so both
                // branches emit a Boolean.
                return it.booleanValue() ? fetchDictionaryForLocale().toSingle(() -> alwaysTrue()) : Single.just(Boolean.FALSE);
            }

            @Override
            public Object invoke(Object obj) {
                return toSingle((Boolean) obj);
            }
        }
        Function1 onLoaded = new OnDictionariesLoaded();
        // onErrorReturn sits after flatMap, so it catches failures from the session call and from
        // the locale fetch alike.
        Single onErrorReturn = single.flatMap(obj -> invokeForSource(onLoaded, obj)).onErrorReturn(error -> falseOnError((Throwable) error));
        Intrinsics.checkNotNullExpressionValue(onErrorReturn, "onErrorReturn(...)");
        return onErrorReturn;
    }
}
