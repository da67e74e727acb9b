/*
 * Builds UseCaseFactory instances for Dagger from thirty-eight javax.inject Providers. The
 * constructor and the static create method only store the providers. get passes them, in their
 * numbered order, to the static createProvider, which calls the UseCaseFactory constructor. The
 * Provider objects themselves are handed on rather than values taken from them, so nothing is
 * resolved here. Each get call builds a new UseCaseFactory, so sharing one instance has to be
 * arranged by whatever holds this factory.
 */
package app.usecase2;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UseCaseProviderFactory implements Factory {
    /**
     * There is one field per constructor position. The number in each name is the argument
     * position at which it is passed to UseCaseFactory, so the order of these declarations has no
     * effect.
     */
    private final Provider dependency1;
    private final Provider dependency10;
    private final Provider dependency11;
    private final Provider dependency12;
    private final Provider dependency13;
    private final Provider dependency14;
    private final Provider dependency15;
    private final Provider dependency16;
    private final Provider dependency17;
    private final Provider dependency18;
    private final Provider dependency19;
    /**
     * Fields are declared in the text order of their names, so dependency2 follows dependency19.
     * Only the numbers decide where each one is passed.
     */
    private final Provider dependency2;
    private final Provider dependency20;
    private final Provider dependency21;
    private final Provider dependency22;
    private final Provider dependency23;
    private final Provider dependency24;
    private final Provider dependency25;
    private final Provider dependency26;
    private final Provider dependency27;
    private final Provider dependency28;
    private final Provider dependency29;
    private final Provider dependency3;
    private final Provider dependency30;
    private final Provider dependency31;
    private final Provider dependency32;
    private final Provider dependency33;
    private final Provider dependency34;
    private final Provider dependency35;
    private final Provider dependency36;
    private final Provider dependency37;
    private final Provider dependency38;
    private final Provider dependency4;
    private final Provider dependency5;
    private final Provider dependency6;
    private final Provider dependency7;
    private final Provider dependency8;
    private final Provider dependency9;

    /**
     * No argument is checked for null; a null Provider is stored and later passed on unchanged.
     */
    public UseCaseProviderFactory(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4, Provider dependency5, Provider dependency6, Provider dependency7, Provider dependency8, Provider dependency9, Provider dependency10, Provider dependency11, Provider dependency12, Provider dependency13, Provider dependency14, Provider dependency15, Provider dependency16, Provider dependency17, Provider dependency18, Provider dependency19, Provider dependency20, Provider dependency21, Provider dependency22, Provider dependency23, Provider dependency24, Provider dependency25, Provider dependency26, Provider dependency27, Provider dependency28, Provider dependency29, Provider dependency30, Provider dependency31, Provider dependency32, Provider dependency33, Provider dependency34, Provider dependency35, Provider dependency36, Provider dependency37, Provider dependency38) {
        // Each parameter goes to the field with the same number. Swapping two assignments would
        // silently swap two dependencies, because all of them are raw Provider types and the
        // compiler cannot tell them apart.
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
        this.dependency6 = dependency6;
        this.dependency7 = dependency7;
        this.dependency8 = dependency8;
        this.dependency9 = dependency9;
        this.dependency10 = dependency10;
        this.dependency11 = dependency11;
        this.dependency12 = dependency12;
        this.dependency13 = dependency13;
        this.dependency14 = dependency14;
        this.dependency15 = dependency15;
        this.dependency16 = dependency16;
        this.dependency17 = dependency17;
        this.dependency18 = dependency18;
        this.dependency19 = dependency19;
        this.dependency20 = dependency20;
        this.dependency21 = dependency21;
        this.dependency22 = dependency22;
        this.dependency23 = dependency23;
        this.dependency24 = dependency24;
        this.dependency25 = dependency25;
        this.dependency26 = dependency26;
        this.dependency27 = dependency27;
        this.dependency28 = dependency28;
        this.dependency29 = dependency29;
        this.dependency30 = dependency30;
        this.dependency31 = dependency31;
        this.dependency32 = dependency32;
        this.dependency33 = dependency33;
        this.dependency34 = dependency34;
        this.dependency35 = dependency35;
        this.dependency36 = dependency36;
        this.dependency37 = dependency37;
        this.dependency38 = dependency38;
    }

    /**
     * Static entry point that wraps the providers in a new factory without creating any
     * UseCaseFactory yet.
     */
    public static UseCaseProviderFactory create(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4, Provider dependency5, Provider dependency6, Provider dependency7, Provider dependency8, Provider dependency9, Provider dependency10, Provider dependency11, Provider dependency12, Provider dependency13, Provider dependency14, Provider dependency15, Provider dependency16, Provider dependency17, Provider dependency18, Provider dependency19, Provider dependency20, Provider dependency21, Provider dependency22, Provider dependency23, Provider dependency24, Provider dependency25, Provider dependency26, Provider dependency27, Provider dependency28, Provider dependency29, Provider dependency30, Provider dependency31, Provider dependency32, Provider dependency33, Provider dependency34, Provider dependency35, Provider dependency36, Provider dependency37, Provider dependency38) {
        // Creating the wrapper only stores references in fields, so it is cheap to call.
        return new UseCaseProviderFactory(dependency1, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8, dependency9, dependency10, dependency11, dependency12, dependency13, dependency14, dependency15, dependency16, dependency17, dependency18, dependency19, dependency20, dependency21, dependency22, dependency23, dependency24, dependency25, dependency26, dependency27, dependency28, dependency29, dependency30, dependency31, dependency32, dependency33, dependency34, dependency35, dependency36, dependency37, dependency38);
    }

    /**
     * Builds a UseCaseFactory directly from the given providers, so callers that already hold
     * providers can skip creating a UseCaseProviderFactory; get uses it for the same construction.
     */
    public static UseCaseFactory createProvider(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4, Provider dependency5, Provider dependency6, Provider dependency7, Provider dependency8, Provider dependency9, Provider dependency10, Provider dependency11, Provider dependency12, Provider dependency13, Provider dependency14, Provider dependency15, Provider dependency16, Provider dependency17, Provider dependency18, Provider dependency19, Provider dependency20, Provider dependency21, Provider dependency22, Provider dependency23, Provider dependency24, Provider dependency25, Provider dependency26, Provider dependency27, Provider dependency28, Provider dependency29, Provider dependency30, Provider dependency31, Provider dependency32, Provider dependency33, Provider dependency34, Provider dependency35, Provider dependency36, Provider dependency37, Provider dependency38) {
        // Arguments are passed position by position to the UseCaseFactory constructor. A mismatch
        // would still compile, because every parameter is a raw Provider.
        return new UseCaseFactory(dependency1, dependency2, dependency3, dependency4, dependency5, dependency6, dependency7, dependency8, dependency9, dependency10, dependency11, dependency12, dependency13, dependency14, dependency15, dependency16, dependency17, dependency18, dependency19, dependency20, dependency21, dependency22, dependency23, dependency24, dependency25, dependency26, dependency27, dependency28, dependency29, dependency30, dependency31, dependency32, dependency33, dependency34, dependency35, dependency36, dependency37, dependency38);
    }

    /**
     * Returns a fresh UseCaseFactory on every call. No instance is stored, so two calls yield two
     * distinct objects that share the same providers.
     */
    @Override
    public UseCaseFactory get() {
        // The fields are read in numeric order, dependency1 through dependency38, matching the
        // order in which create and the constructor received them.
        return createProvider(this.dependency1, this.dependency2, this.dependency3, this.dependency4, this.dependency5, this.dependency6, this.dependency7, this.dependency8, this.dependency9, this.dependency10, this.dependency11, this.dependency12, this.dependency13, this.dependency14, this.dependency15, this.dependency16, this.dependency17, this.dependency18, this.dependency19, this.dependency20, this.dependency21, this.dependency22, this.dependency23, this.dependency24, this.dependency25, this.dependency26, this.dependency27, this.dependency28, this.dependency29, this.dependency30, this.dependency31, this.dependency32, this.dependency33, this.dependency34, this.dependency35, this.dependency36, this.dependency37, this.dependency38);
    }
}
