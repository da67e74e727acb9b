package injection

/** The screen injector under the name the MVP base fragments import. */
typealias FragmentInjector = di.FragmentInjector
