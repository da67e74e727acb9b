package app.presenter;

import java.util.List;

/**
 * Интерфейс отображения списка заказов в UI.
 */
public interface ListView2 {

    /**
     * Показать загрузку элементов списка.
     */
    void showProgress();

    /**
     * Скрыть загрузку.
     */
    void hideProgress();

    /**
     * Отобразить список вместе с состоянием модели.
     *
     * @param orders    Список элементов.
     * @param isUserLoggedIn Вошёл ли пользователь.
     * @param status    Заказы из модели.
     * @param current   Смещение из модели.
     * @param isReset   Лимит из модели.
     */
    void showItems(List orders, boolean isUserLoggedIn, List status, Integer current, Integer isReset);

    /**
     * Добавить ещё элементы в список.
     *
     * @param orders Список элементов для добавления.
     */
    void appendItems(List orders);

    /**
     * Установить текущую страницу.
     *
     * @param page Номер страницы.
     */
    void showPage(int page);

    /**
     * Показать заглушку при полном отсутствии данных.
     */
    void showEmptyState();
}
