/*
 * Builds and solves one axis of a layout dependency graph for a single LayoutElement, using a
 * start position node, an end position node and resolvedNode for the size. apply reads the
 * widget's first dimension behaviour and its first two anchors and links these nodes to parent or
 * target nodes, with margins or with a dependency on the size. resolveDimension later turns
 * resolved target positions into a size, chosen by matchConstraintMode and clamped by
 * resolveClamped, and then into start and end positions using the bias. Runs share state through
 * the widget's horizontalRun and verticalRun, whose nodes are linked and reassigned here. apply
 * has to wire the graph before resolveDimension can find resolved targets.
 */
package unnamed;

public abstract class WidgetRun implements Attachable {

  public WidgetRun(LayoutElement widget) {
    this.widget = widget;
  }

  public LayoutElement widget;
  /**
   * Holds the resolved size of this run; nodes added as its sources or targets are how a size
   * change reaches the positions.
   */
  public final ObserverNotifier resolvedNode = new ObserverNotifier(this);

  public DimensionBehaviour dimensionBehaviour;

  public int matchConstraintMode;

  public SlackCalculator dimensionRun;

  public int wrapDimension = 0;

  public boolean resolved = false;

  public final Node startNode = new Node(this);

  public final Node endNode = new Node(this);

  /**
   * Adds the edge in both directions. The margin lives on start, so a second connect from the same
   * start node overwrites the first margin.
   */
  public static void connect(Node start, Node end, int margin) {
    start.targets.add(end);
    start.margin = margin;
    end.sources.add(start);
  }


  /**
   * Maps the target anchor's type index to a node on the target widget: 1 and 3 give the
   * horizontal start and end, 2 and 4 the vertical start and end, 5 the vertical baseline node; a
   * missing target or any other index gives null.
   */
  public static Node getTargetNode(ConstraintAnchor anchor) {
    ConstraintAnchor target = anchor.target;
    if (target == null) {
      return null;
    }
    LayoutElement targetWidget = target.owner;
    switch (StringUtils.typeToIndex(target.type)) {
      case 1:
        return targetWidget.horizontalRun.startNode;
      case 2:
        return targetWidget.verticalRun.startNode;
      case 3:
        return targetWidget.horizontalRun.endNode;
      case 4:
        return targetWidget.verticalRun.endNode;
      case 5:
        return targetWidget.verticalRun.baselineNode;
      default:
        return null;
    }
  }

  /**
   * Unlike getTargetNode, the run is chosen by orientation (0 gives horizontal, otherwise
   * vertical), and indices 1 or 2 give its start node while 3 or 4 give its end node; index 5 and
   * other values give null.
   */
  public static Node getTargetAnchorNode(ConstraintAnchor anchor, int orientation) {
    ConstraintAnchor target = anchor.target;
    if (target == null) {
      return null;
    }
    LayoutElement targetWidget = target.owner;
    WidgetRun targetRun = orientation == 0 ? targetWidget.horizontalRun : targetWidget.verticalRun;
    switch (StringUtils.typeToIndex(target.type)) {
      case 1:
      case 2:
        return targetRun.startNode;
      case 3:
      case 4:
        return targetRun.endNode;
      default:
        return null;
    }
  }

  /**
   * Like connect, but start also targets this run's size node and is registered as a source of
   * notifier, so it can be recomputed once the size is known. leftHasMargin is stored as the
   * offset, and the callers here pass 1 or -1.
   */
  public final void connectWithDependency(
      Node start, Node end, int leftHasMargin, ObserverNotifier notifier) {
    start.targets.add(end);
    start.targets.add(this.resolvedNode);
    start.offset = leftHasMargin;
    start.notifier = notifier;
    end.sources.add(start);
    notifier.sources.add(start);
  }

  /**
   * Set to 4 by apply when both anchors point to non-chain targets and the run is registered on
   * those targets.
   */
  public int runType = 1;

  public void apply() {
    // A fixed width resolves the size first, so the branches below can treat the size as known.
    if (widget.widthFixed) {
      resolvedNode.resolve(widget.getWidth());
    }

    // first we check if we match the parent using match_parent

    if (!resolvedNode.resolved) {
      // Only the first entry of the dimension behaviours and the parent's horizontal run are used
      // here, so this apply wires the horizontal axis.
      dimensionBehaviour = widget.dimensionBehaviours[0];
      if (dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
        // match_constraint sizes are handled further below
      } else if (dimensionBehaviour == DimensionBehaviour.MATCH_PARENT) {
        LayoutElement parent = widget.parent;
        if (parent != null) {
          DimensionBehaviour parentWidthBehavior =
              parent.dimensionBehaviours[0];
          if (parentWidthBehavior == DimensionBehaviour.FIXED
              || parentWidthBehavior == DimensionBehaviour.MATCH_PARENT) {
            // Example: parent width 300 with margins 10 and 20 gives 270; both ends are tied to
            // the parent's edges and the method returns without the anchor wiring below.
            int parentDimension =
                parent.getWidth()
                    - widget.startAnchor.getResolvedMargin()
                    - widget.endAnchor.getResolvedMargin();
            connect(startNode, parent.horizontalRun.startNode, widget.startAnchor.getResolvedMargin());
            connect(endNode, parent.horizontalRun.endNode, -widget.endAnchor.getResolvedMargin());
            resolvedNode.resolve(parentDimension);
            return;
          }
        }
      } else if (dimensionBehaviour == DimensionBehaviour.FIXED) {
        // A fixed behaviour takes the widget width directly.
        resolvedNode.resolve(widget.getWidth());
      }
    } else if (dimensionBehaviour == DimensionBehaviour.MATCH_PARENT) {
      LayoutElement parent = widget.parent;
      if (parent != null) {
        DimensionBehaviour parentWidthBehavior = parent.dimensionBehaviours[0];
        if (parentWidthBehavior == DimensionBehaviour.FIXED
            || parentWidthBehavior == DimensionBehaviour.MATCH_PARENT) {
          connect(startNode, parent.horizontalRun.startNode, widget.startAnchor.getResolvedMargin());
          connect(endNode, parent.horizontalRun.endNode, -widget.endAnchor.getResolvedMargin());
          return;
        }
      }
    }

    // The size is known at this point, so only position links are built, and each branch returns.
    if (resolvedNode.resolved && widget.widthFixed) {
      // the size is known, only the anchor connections are needed
      if (widget.anchors[0].target != null && widget.anchors[1].target != null) {
        // Inside a horizontal chain only the margins are stored and no edges are added.
        if (widget.isChainHorizontal()) {
          startNode.margin = widget.anchors[0].getResolvedMargin();
          endNode.margin = -widget.anchors[1].getResolvedMargin();
          return;
        }
        Node left = getTargetNode(widget.anchors[0]);
        if (left != null) {
          connect(startNode, left, widget.anchors[0].getResolvedMargin());
        }
        Node right = getTargetNode(widget.anchors[1]);
        if (right != null) {
          connect(endNode, right, -widget.anchors[1].getResolvedMargin());
        }
        // Both nodes are marked ready even when a target lookup returned null.
        startNode.ready = true;
        endNode.ready = true;
        return;
      }
      if (widget.anchors[0].target != null) {
        Node start = getTargetNode(widget.anchors[0]);
        if (start != null) {
          connect(startNode, start, widget.anchors[0].getResolvedMargin());
          // The end follows the start, with the resolved size as the margin.
          connect(endNode, startNode, resolvedNode.value);
        }
        return;
      }
      if (widget.anchors[1].target != null) {
        Node end = getTargetNode(widget.anchors[1]);
        if (end != null) {
          connect(endNode, end, -widget.anchors[1].getResolvedMargin());
          // The negated size places the start before the end.
          connect(startNode, endNode, -resolvedNode.value);
        }
        return;
      }
      // With no anchor targets, a non-group child whose anchor 7 has no target is placed from the
      // parent's start using its wrap size.
      if (!(widget instanceof WidgetGroup)
          && widget.parent != null
          && widget.getAnchor(7).target == null) {
        connect(startNode, widget.parent.horizontalRun.startNode, widget.getWrapSize());
        connect(endNode, startNode, resolvedNode.value);
      }
      return;
    }

    if (dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
      // let's characterize our match_constraint case:
      if (widget.horizontalMatchMode == 2) { // percent of parent
        LayoutElement parent = widget.parent;
        if (parent != null) {
          ObserverNotifier parentResolved =
              parent.horizontalRun.resolvedNode;
          resolvedNode.targets.add(parentResolved);
          parentResolved.sources.add(resolvedNode);
          resolvedNode.ready = true;
          resolvedNode.sources.add(startNode);
          resolvedNode.sources.add(endNode);
        }
      } else if (widget.horizontalMatchMode == 3) { // match ratio
        // When both axes use ratio mode, every node of both runs is handed to this run; a vertical
        // chain lets the horizontal size drive the vertical run, a horizontal chain does the
        // reverse, and otherwise only a one-way link from the vertical size is added.
        if (widget.verticalMatchMode == 3) {
          startNode.run = this;
          endNode.run = this;
          widget.verticalRun.startNode.run = this;
          widget.verticalRun.endNode.run = this;

          resolvedNode.run = this;

          if (widget.isChainVertical()) {
            resolvedNode.targets.add(widget.verticalRun.resolvedNode);
            widget.verticalRun.resolvedNode.sources.add(resolvedNode);
            widget.verticalRun.resolvedNode.run = this;
            resolvedNode.targets.add(widget.verticalRun.startNode);
            resolvedNode.targets.add(widget.verticalRun.endNode);
            widget.verticalRun.startNode.sources.add(resolvedNode);
            widget.verticalRun.endNode.sources.add(resolvedNode);
          } else if (widget.isChainHorizontal()) {
            widget.verticalRun.resolvedNode.targets.add(resolvedNode);
            resolvedNode.sources.add(widget.verticalRun.resolvedNode);
          } else {
            ObserverNotifier targetDirect = widget.verticalRun.resolvedNode;
            targetDirect.targets.add(resolvedNode);
          }
        } else {
          // With only the horizontal axis in ratio mode, the size and the vertical run's nodes
          // depend on each other, and both ends of this run feed the size.
          ObserverNotifier verticalParentResolved =
              widget.verticalRun.resolvedNode;

          resolvedNode.targets.add(verticalParentResolved);
          verticalParentResolved.sources.add(resolvedNode);
          widget.verticalRun.startNode.sources.add(resolvedNode);
          widget.verticalRun.endNode.sources.add(resolvedNode);

          resolvedNode.ready = true;
          resolvedNode.sources.add(startNode);
          resolvedNode.sources.add(endNode);
          startNode.targets.add(resolvedNode);
          endNode.targets.add(resolvedNode);
        }
      }
    }

    // Anchor wiring for sizes not fixed above. With both anchors set and no chain, the targets own
    // this run through addRun instead of direct edges.
    if (widget.anchors[0].target != null && widget.anchors[1].target != null) {
      if (widget.isChainHorizontal()) {
        startNode.margin = widget.anchors[0].getResolvedMargin();
        endNode.margin = -widget.anchors[1].getResolvedMargin();
      } else {
        Node left = getTargetNode(widget.anchors[0]);
        Node right = getTargetNode(widget.anchors[1]);
        if (left != null) {
          left.addRun(this);
        }
        if (right != null) {
          right.addRun(this);
        }
        runType = 4;
      }
    } else if (widget.anchors[0].target != null) {
      Node start = getTargetNode(widget.anchors[0]);
      if (start != null) {
        connect(
            this.startNode,
            start,
            widget.anchors[0].getResolvedMargin());
        // The end is placed from the start and the size, with offset 1; the mirrored case below
        // uses -1 from the end.
        connectWithDependency(this.endNode, this.startNode, 1, this.resolvedNode);
      }
    } else if (widget.anchors[1].target != null) {
      Node end = getTargetNode(widget.anchors[1]);
      if (end != null) {
        connect(
            this.endNode,
            end,
            -widget.anchors[1].getResolvedMargin());
        connectWithDependency(this.startNode, this.endNode, -1, this.resolvedNode);
      }
    } else if (!(widget instanceof WidgetGroup)) {
      if (widget.parent != null) {
        connect(this.startNode, widget.parent.horizontalRun.startNode, widget.getWrapSize());
        // With no anchor targets, a non-group child with a parent starts at the parent's start
        // plus its wrap size, and the end then follows the size.
        connectWithDependency(this.endNode, this.startNode, 1, this.resolvedNode);
      }
    }
  }

  /**
   * widget must be a BarrierWidget or the cast throws; barrierType 1 writes the start value as the
   * horizontal position, and any other type writes it as the vertical one.
   */
  public void applyToWidget() {
    if (((BarrierWidget) widget).barrierType == 1) {
      widget.resolvedHorizontalPosition = this.startNode.value;
    } else {
      widget.resolvedVerticalPosition = this.startNode.value;
    }
  }

  /**
   * Only the start node is reset here.
   */
  public void clear() {
    startNode.reset();
  }

  /**
   * Raises dimension to the minimum and then lowers it to the maximum, which applies only when it
   * is above 0. Example: with min 50 and max 200, 300 gives 200 and 20 gives 50; with max 0, 300
   * stays 300.
   */
  public final int resolveClamped(int dimension, int orientation) {
    int result = 0;
    if (orientation == 0) {
      int maxDimension = widget.maxWidth;
      result = Math.max(widget.minWidth, dimension);
      if (maxDimension > 0) {
        result = Math.min(maxDimension, result);
      }
      if (result != dimension) {
        dimension = result;
      }
    } else {
      int maxDimension = widget.maxHeight;
      result = Math.max(widget.minHeight, dimension);
      if (maxDimension > 0) {
        result = Math.min(maxDimension, result);
      }
      if (result != dimension) {
        dimension = result;
      }
    }
    return dimension;
  }

  /**
   * An unresolved size reads as 0.
   */
  public long getResolvedSize() {
    if (resolvedNode.resolved) {
      return resolvedNode.value;
    }
    return 0;
  }

  public boolean isMatchConstraintAllowed() {
    return false;
  }

  /**
   * Both anchors must have a target node, because their nodes are used without a null check;
   * nothing happens until both target positions are resolved.
   */
  public final void resolveDimension(ConstraintAnchor startAnchor,
                                     ConstraintAnchor endAnchor, int orientation) {
    Node startTarget = getTargetNode(startAnchor);
    Node endTarget = getTargetNode(endAnchor);
    int startPos;
    int endPos;

    if (startTarget.resolved && endTarget.resolved) {
      // Example: start target 0 with margin 10 and end target 300 with margin 20 give startPos 10,
      // endPos 280 and distance 270.
      startPos = startTarget.value + startAnchor.getResolvedMargin();
      endPos = endTarget.value - endAnchor.getResolvedMargin();
      int distance = endPos - startPos;

      // if we're a match constraint, the dimension is derived from the available distance
      if (!resolvedNode.resolved && dimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT) {
        switch (matchConstraintMode) {
          // Mode 0 fills the available distance, clamped by min and max.
          case 0:
            int value = resolveClamped(distance, orientation);
            resolvedNode.resolve(value);
            break;
          case 1:
            // Mode 1 takes the smaller of the clamped depth and the distance; for example, depth
            // 120 with distance 270 gives 120.
            value = Math.min(resolveClamped(resolvedNode.depth, orientation), distance);
            resolvedNode.resolve(value);
            break;
          // Mode 2 needs the parent's resolved size: for example, 400 * 0.25 + 0.5 truncates to
          // 100, which is then clamped; an unresolved parent leaves the size unresolved.
          case 2:
            LayoutElement parent = widget.parent;
            if (parent != null) {
              ObserverNotifier parentSize =
                  (orientation == 0)
                      ? parent.horizontalRun.resolvedNode
                      : parent.verticalRun.resolvedNode;
              if (parentSize.resolved) {
                float percent = (orientation == 0) ? widget.widthPercent : widget.heightPercent;
                value = resolveClamped((int) (parentSize.value * percent + 0.5f), orientation);
                resolvedNode.resolve(value);
              }
            }
            break;
          // Mode 3 is skipped when both axes are ratio match constraints; otherwise it uses the
          // other axis's resolved size, multiplied by the ratio for orientation 0 and divided for
          // 1. For example, ratio 2 with size 50 gives 100, or 25 when dividing.
          case 3:
            if (widget.horizontalRun.dimensionBehaviour != DimensionBehaviour.MATCH_CONSTRAINT
                    || widget.horizontalRun.matchConstraintMode != 3
                    || widget.verticalRun.dimensionBehaviour != DimensionBehaviour.MATCH_CONSTRAINT
                    || widget.verticalRun.matchConstraintMode != 3) {
              ObserverNotifier match =
                  (orientation == 0)
                      ? widget.verticalRun.resolvedNode
                      : widget.horizontalRun.resolvedNode;
              if (match.resolved) {
                float ratio = widget.dimensionRatio;
                int parentDimension = match.value;
                value = (orientation == 1)
                    ? ((int) (0.5f + parentDimension / ratio))
                    : ((int) (0.5f + parentDimension * ratio));
                resolvedNode.resolve(value);
              }
            }
            break;
        }
      }

      if (resolvedNode.resolved) {
        // A size equal to the distance pins the start and end exactly to the two bounds.
        if (resolvedNode.value == distance) {
          startNode.resolve(startPos);
          endNode.resolve(endPos);
          return;
        }

        float bias = (orientation == 0)
            ? widget.horizontalBias : widget.verticalBias;

        // both anchors target the same node: center between them
        if (startTarget == endTarget) {
          startPos = startTarget.value;
          endPos = startTarget.value;
          bias = 0.5f;
        }

        // The free space times the bias, plus 0.5, is truncated. Example: startPos 10, endPos 280,
        // size 100, bias 0.5 gives 10.5 + 85 = 95.5, so start 95 and end 195; a shared target at
        // 100 with size 40 gives 80 and 120.
        startNode.resolve((int) (startPos + 0.5f + (endPos - startPos - resolvedNode.value) * bias));
        endNode.resolve(startNode.value + resolvedNode.value);
      }
    }

  }

}
