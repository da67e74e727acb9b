/*
 * Emits whether the stored language setting fits the device: true when no language is stored or
 * when it equals the language part of the default locale's tag. A load error is treated as an
 * empty setting, so it also yields true.
 */
package assets;

import app.data.api.UserApi;
import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;
import app.usecase2.SingleUseCase;

import io.reactivex.Single;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CheckUserLanguageUseCase extends SingleUseCase {
   private final UserApi userLocalRepository;

   public CheckUserLanguageUseCase(UserApi userLocalRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
      super(executionThread, postExecutionThread);
      this.userLocalRepository = userLocalRepository;
   }

   @Override
   protected Single createSingle() {
      Single single = this.userLocalRepository.loadUserSettings().onErrorReturn(error -> "");
      // True when no language is stored or it matches the device language
      Single result = single.map(it -> {
         String language = (String) it;
         // The default locale is read when the setting arrives, not when the use case is built;
         // for example, a tag of "pl-PL" gives "pl".
         String deviceLanguage = extractLanguage(Locale.getDefault().toLanguageTag());
         return Intrinsics.areEqual(language, "") || Intrinsics.areEqual(language, deviceLanguage);
      });
      return result;
   }

   // Keeps only the part before the first "-" and then before the first "_"
   private final String extractLanguage(String language) {
      // For "en-US" this gives "en"; a tag without "-" is kept whole.
      String beforeDash = (String) CollectionsKt.getOrNull(StringsKt.split(language, new String[]{"-"}, false, 0), 0);
      if (beforeDash != null) {
         // The second split handles underscore forms, so "zh_Hant" gives "zh"; if a lookup yields
         // null, the input is returned unchanged.
         List parts = StringsKt.split(beforeDash, new String[]{"_"}, false, 0);
         if (parts != null) {
            String beforeUnderscore = (String) CollectionsKt.getOrNull(parts, 0);
            if (beforeUnderscore != null) {
               language = beforeUnderscore;
            }
         }
      }

      return language;
   }
}
