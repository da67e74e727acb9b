package app.catalog;

import io.reactivex.Single;

import java.util.List;

import app.model2.EditableTrainAttribute;

public interface TrainDao {
    void deleteAll();
    List findByIds(List<? extends EditableTrainAttribute> ids);
    Single<List<EditableTrainAttribute>> insertAsync(List<Long> trains);
    List insertAndReturnIds(List<? extends EditableTrainAttribute> trains);
    Single saveAllAsync(List<? extends EditableTrainAttribute> trains);

    // The name the connection repository reads attributes by id with.
    default Single findAll(List<Long> ids) {
        return insertAsync(ids);
    }

    // The name the assets seed calls the asynchronous insert by.
    default Single insertAll(List<? extends EditableTrainAttribute> trains) {
        return saveAllAsync(trains);
    }

    abstract class DefaultImpls {
        // Clears the table only when there is something to insert.
        public static List replaceAll(TrainDao $self, List trainAttributes) {
            // For an empty list the table is left untouched and no ids are returned.
            if (!trainAttributes.isEmpty()) {
                $self.deleteAll();
            }
            return $self.insertAndReturnIds(trainAttributes);
        }
    }
}
