/*
 * Describes one subscription offer: text descriptions, training start and end as strings, package
 * and product type strings, a numeric id, a float value and a SubscriptionType. It crosses process
 * boundaries as a Parcelable whose private constructor reads fields in the order writeToParcel
 * writes them, with the type sent last as its int code and turned back by
 * SubscriptionType.getTypeFromInt. Data binding callbacks are kept in a PropertyChangeRegistry.
 * equals compares all eleven fields, while hashCode uses ten of them.
 */
package com.galnenix.bikevo.lib.commons.models;

import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Objects;

public class Subscription implements Parcelable, Observable {

    /**
     * Framework entry point for unmarshalling; createFromParcel delegates to the private
     * constructor and newArray returns an array of nulls.
     */
    public static final Creator<Subscription> CREATOR = new Creator<Subscription>() {

        @Override
        public Subscription createFromParcel(final Parcel in) {
            return new Subscription(in);
        }

        @Override
        public Subscription[] newArray(final int size) {
            return new Subscription[size];
        }
    };
    /**
     * Holds callbacks registered through addOnPropertyChangedCallback and dropped through
     * removeOnPropertyChangedCallback.
     */
    private final PropertyChangeRegistry     pcr                   = new PropertyChangeRegistry();
    private       String                     descriptionProgram;
    private       String                     descriptionTrainer;
    private       String                     descriptionTraining;
    private       long                       id;
    private       String                     name;
    private       String                     trainingEnd;
    private       String                     trainingStart;
    private       SubscriptionType           typeSubscription;
    private       String                     typePackage;
    private       String                     typeProduct;
    /**
     * Compared in equals as a boxed Float, so 0.0f and -0.0f count as different values while two
     * NaN values count as equal.
     */
    private       float                      value;

    public Subscription() {
        super();
    }

    /**
     * Field order must mirror writeToParcel: eight strings with the long id after the third, then
     * the float value and finally the int type code. For example TRAINING is written as 1 and read
     * back as TRAINING, while any code outside 0 to 2 comes back as MIX.
     */
    private Subscription(final Parcel in) {
        this();
        descriptionProgram = in.readString();
        descriptionTrainer = in.readString();
        descriptionTraining = in.readString();
        id = in.readLong();
        name = in.readString();
        trainingEnd = in.readString();
        trainingStart = in.readString();
        typePackage = in.readString();
        typeProduct = in.readString();
        value = in.readFloat();
        typeSubscription = SubscriptionType.getTypeFromInt(in.readInt());
    }

    @Override
    public void addOnPropertyChangedCallback(final OnPropertyChangedCallback callback) {
        pcr.add(callback);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The primitive id and value are boxed for Guava Objects.equal; typeSubscription is compared
     * as an enum constant.
     */
    @Override
    public boolean equals(final Object object) {
        boolean result = false;
        if (object == this) {
            result = true;
        } else if (!result && object instanceof Subscription) {
            final Subscription rhs = (Subscription) object;
            result = Objects.equal(descriptionProgram, rhs.descriptionProgram) && Objects.equal(descriptionTrainer, rhs.descriptionTrainer) && Objects.equal(descriptionTraining, rhs.descriptionTraining) && Objects.equal(id, rhs.id) && Objects.equal(name, rhs.name) && Objects.equal(trainingEnd, rhs.trainingEnd) && Objects.equal(trainingStart, rhs.trainingStart) && Objects.equal(typePackage, rhs.typePackage) && Objects.equal(typeProduct, rhs.typeProduct) && Objects.equal(value, rhs.value)
                    && Objects.equal(typeSubscription, rhs.typeSubscription);
        }

        return result;
    }

    public String getDescriptionProgram() {
        return descriptionProgram;
    }

    public String getDescriptionTrainer() {
        return descriptionTrainer;
    }

    public String getDescriptionTraining() {
        return descriptionTraining;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTrainingEnd() {
        return trainingEnd;
    }

    public String getTrainingStart() {
        return trainingStart;
    }

    public String getTypePackage() {
        return typePackage;
    }

    public String getTypeProduct() {
        return typeProduct;
    }

    public float getValue() {
        return value;
    }

    /**
     * Leaves typeSubscription out of the hash; the equals and hashCode contract still holds,
     * because objects that differ only in type simply share a hash value.
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(descriptionProgram, descriptionTrainer, descriptionTraining, id, name, trainingEnd, trainingStart, typePackage, typeProduct, value);
    }

    @Override
    public void removeOnPropertyChangedCallback(final OnPropertyChangedCallback callback) {
        pcr.remove(callback);
    }

    public void setDescriptionProgram(final String descriptionProgram) {
        this.descriptionProgram = descriptionProgram;
    }

    public void setDescriptionTrainer(final String descriptionTrainer) {
        this.descriptionTrainer = descriptionTrainer;
    }

    public void setDescriptionTraining(final String descriptionTraining) {
        this.descriptionTraining = descriptionTraining;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setTrainingEnd(final String trainingEnd) {
        this.trainingEnd = trainingEnd;
    }

    public void setTrainingStart(final String trainingStart) {
        this.trainingStart = trainingStart;
    }

    public void setTypePackage(final String typePackage) {
        this.typePackage = typePackage;
    }

    public void setTypeProduct(final String typeProduct) {
        this.typeProduct = typeProduct;
    }

    public void setValue(final float value) {
        this.value = value;
    }

    public SubscriptionType getTypeSubscription() {
        return typeSubscription;
    }

    public void setTypeSubscription(final SubscriptionType typeSubscription) {
        this.typeSubscription = typeSubscription;
    }

    /**
     * The type code goes last to match the final readInt in the Parcel constructor;
     * typeSubscription has to be set before parcelling, because getType is called on it directly.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(descriptionProgram);
        dest.writeString(descriptionTrainer);
        dest.writeString(descriptionTraining);
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(trainingEnd);
        dest.writeString(trainingStart);
        dest.writeString(typePackage);
        dest.writeString(typeProduct);
        dest.writeFloat(value);
        dest.writeInt(typeSubscription.getType());
    }
}
