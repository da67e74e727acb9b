/*
 * Produces a GetFileResult for one order by getting an input stream and handing it to the file
 * repository. The stream comes from ordersLocalRepository.cancelOrder. Only if that fails does
 * ordersRemoteRepository.getClientById supply a response body, whose byteStream is used instead.
 * Either stream then reaches StoreFile, which calls isFileValid and then uploadFile, using the
 * order id as text as the key. The static getters let the local classes inside createSingle reach
 * the private fields.
 */
package app.orders;

import app.rx.providers.SingleFactory;
import app.rx.providers.SingleProvider;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.io.InputStream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pl.torrevex.domain.model.GetFileResult;

import app.data.api.ClientApi;
import app.data.api.FileApi;
import app.data.api.OrdersApi;

import app.usecase2.SingleUseCase;

public final class DownloadOrderFileUseCase extends SingleUseCase {
  /**
   * Serves both as the id for the local and remote calls and, turned to text, as the file key: 42
   * becomes "42".
   */
  private final long orderId;
  private final OrdersApi ordersLocalRepository;
  private final ClientApi ordersRemoteRepository;
  private final FileApi fileRepository;

  public DownloadOrderFileUseCase(long orderId, OrdersApi ordersLocalRepository, ClientApi ordersRemoteRepository, FileApi fileRepository, SingleProvider executionThread, SingleFactory postExecutionThread) {
    Intrinsics.checkNotNullParameter(ordersLocalRepository, "ordersLocalRepository");
    Intrinsics.checkNotNullParameter(ordersRemoteRepository, "ordersRemoteRepository");
    Intrinsics.checkNotNullParameter(fileRepository, "fileRepository");
    Intrinsics.checkNotNullParameter(executionThread, "executionThread");
    Intrinsics.checkNotNullParameter(postExecutionThread, "postExecutionThread");
    super(executionThread, postExecutionThread);

    this.orderId = orderId;
    this.ordersLocalRepository = ordersLocalRepository;
    this.ordersRemoteRepository = ordersRemoteRepository;
    this.fileRepository = fileRepository;
  }

  /**
   * Only the local Single is requested here; the remote call and the store step run later, when
   * that Single fails or emits.
   */
  @Override protected Single createSingle() {
    Single local = this.ordersLocalRepository.cancelOrder(this.orderId);

    // On a local failure the file is downloaded from the remote repository
    final class FetchRemoteFile extends Lambda implements Function1 {
      FetchRemoteFile() {
        super(1);
      }

      private static final InputStream applyStream(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        Intrinsics.checkNotNullParameter(value, "p0");
        return (InputStream) function.invoke(value);
      }

      /**
       * The throwable is only null-checked, so every error from the local Single leads to the same
       * remote request.
       */
      public final SingleSource fetchRemoteFile(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Single remote = DownloadOrderFileUseCase.getRemoteRepository(DownloadOrderFileUseCase.this).getClientById(DownloadOrderFileUseCase.getOrderId(DownloadOrderFileUseCase.this));
        Function1 extractor = FileStreamExtractor.INSTANCE;
        // The extractor casts the remote value to ResponseBody, so getClientById must emit one for
        // this map to succeed.
        return remote.map(o -> applyStream(extractor, o));
      }

      @Override
      public Object invoke(Object o) {
        return fetchRemoteFile((Throwable) o);
      }
    }
    Function1 fetchRemoteFile = new FetchRemoteFile();
    // If the remote Single fails too, its error reaches the subscriber, since no further fallback
    // follows.
    Single stream = local.onErrorResumeNext(throwable -> applyStreamFlatMap(fetchRemoteFile, throwable));

    // Any previously stored file of the order is replaced by the new stream
    final class StoreFile extends Lambda implements Function1 {
      StoreFile() {
        super(1);
      }

      /**
       * isFileValid is called and its result discarded; uploadFile with the same key then supplies
       * the result.
       */
      public final GetFileResult storeFile(InputStream it) {
        Intrinsics.checkNotNullParameter(it, "it");
        DownloadOrderFileUseCase.getFileRepository(DownloadOrderFileUseCase.this).isFileValid(String.valueOf(DownloadOrderFileUseCase.getOrderId(DownloadOrderFileUseCase.this)));
        return DownloadOrderFileUseCase.getFileRepository(DownloadOrderFileUseCase.this).uploadFile(it, String.valueOf(DownloadOrderFileUseCase.getOrderId(DownloadOrderFileUseCase.this)));
      }

      @Override
      public Object invoke(Object o) {
        return storeFile((InputStream) o);
      }
    }
    Function1 storeFile = new StoreFile();
    // A successful local value reaches this map directly and is cast to InputStream, so
    // cancelOrder must emit one.
    Single result = stream.map(httpClientError -> applyResultMap(storeFile, httpClientError));
    Intrinsics.checkNotNullExpressionValue(result, "map(...)");
    return result;
  }

  private static final SingleSource applyStreamFlatMap(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    Intrinsics.checkNotNullParameter(value, "p0");
    return (SingleSource) function.invoke(value);
  }

  private static final GetFileResult applyResultMap(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "$tmp0");
    Intrinsics.checkNotNullParameter(value, "p0");
    return (GetFileResult) function.invoke(value);
  }

  /**
   * These static getters let the local classes in createSingle read private state of the enclosing
   * instance.
   */
  public static final ClientApi getRemoteRepository(DownloadOrderFileUseCase useCase) {
    return useCase.ordersRemoteRepository;
  }

  public static final FileApi getFileRepository(DownloadOrderFileUseCase useCase) {
    return useCase.fileRepository;
  }

  public static final long getOrderId(DownloadOrderFileUseCase useCase) {
    return useCase.orderId;
  }

}
